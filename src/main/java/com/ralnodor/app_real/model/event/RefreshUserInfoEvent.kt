/*
 * PayWebViewActivity posts it after a successful payment, with refresh true.
 */
package com.ralnodor.app_real.model.event

data class RefreshUserInfoEvent(val refresh: Boolean)
