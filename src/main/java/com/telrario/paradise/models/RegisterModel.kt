/*
 * Gson reads a registration response here: a status flag, error number, message and the returned
 * User.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

data class RegisterModel(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("errNum")
    val errNum: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("user")
    val user: User,
)
