package com.telrario.paradise.models

/** The outcome of one backend call: the parsed answer, or the exception that stopped it. */
sealed class NetworkResults<out T> {
    /**
     * Holds the parsed answer even when its status is false.
     */
    data class Success<out T>(val data: T) : NetworkResults<T>()
    data class Error(val exception: Exception) : NetworkResults<Nothing>()
}
