/*
 * Event payload of one refresh flag, compared by value.
 */
package com.ralnodor.app_real.model.event

data class RefreshMineEvent(val refresh: Boolean)
