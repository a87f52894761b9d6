/*
 * Outcome of call: Success carries data, Error carries the exception.
 */
package com.ralnodor.common.api.base

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error<out T>(val exception: Exception) : Result<T>()
}
