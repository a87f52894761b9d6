package com.ralnodor.app_real.model

/**
 * An ID card photo and its side, "front" or "back".
 */
data class RequestIDCardScanModel(val filePath: String, val side: String)
