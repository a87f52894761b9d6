package com.ralnodor.app_real.model

/**
 * One recognised line of text.
 */
data class WordsResult(val words: String)
