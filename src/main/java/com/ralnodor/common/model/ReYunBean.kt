/*
 * Mirrors only info.result of the attribution JSON; Gson skips any other fields when parsing.
 */
package com.ralnodor.common.model

/**
 * Install attribution as the tracking SDK reports it; info.result "organic" is natural traffic.
 */
data class ReYunBean(val info: Info) {
    data class Info(val result: String)
}
