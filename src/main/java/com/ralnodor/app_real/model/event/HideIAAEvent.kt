/*
 * Event payload of one flag; data class equality compares that flag.
 */
package com.ralnodor.app_real.model.event

data class HideIAAEvent(val hidden: Boolean)
