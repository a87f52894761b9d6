package com.ralnodor.common.model

/**
 * One config entry of the backend; profileValue is plain text or JSON, depending on the key.
 */
data class ConfigModel(
    val profileKey: String,
    val profileValue: String,
)
