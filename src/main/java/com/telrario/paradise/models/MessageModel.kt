/*
 * Gson shape of a bare answer that carries only a status flag and message.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

data class MessageModel(
    @SerializedName("status") val status: Boolean,
    @SerializedName("msg") val msg: String,
)
