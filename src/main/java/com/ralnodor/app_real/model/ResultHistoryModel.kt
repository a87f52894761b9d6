package com.ralnodor.app_real.model

/**
 * One saved result: image path, shown text, time and the scan type code it was made with.
 */
data class ResultHistoryModel(
    val filePath: String,
    val desc: String,
    val time: String,
    val code: Int,
)
