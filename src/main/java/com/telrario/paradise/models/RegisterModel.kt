package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Response envelope for registration; errNum is kept as a String, not a number.
 */
data class RegisterModel(
    @JsonFieldName("status")
    val status: Boolean,
    @JsonFieldName("errNum")
    val errNum: String,
    @JsonFieldName("msg")
    val msg: String,
    @JsonFieldName("user")
    val user: User,
)
