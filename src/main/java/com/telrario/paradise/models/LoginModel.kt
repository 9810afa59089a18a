package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

/** The answer to a login: the signed-in user, whose id is the session (prefs "uid"). */
data class LoginModel(
    @SerializedName("status") val status: Boolean,
    @SerializedName("errNum") val errNum: String,
    @SerializedName("msg") val msg: String,
    @SerializedName("user") val user: User?,
)
