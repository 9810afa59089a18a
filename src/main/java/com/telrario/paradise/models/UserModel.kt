package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Smaller user shape than User: here provider_status is a string rather than an integer, so the
 * two are not interchangeable.
 */
data class UserModel(
    @JsonFieldName("id")
    val id: Int,
    @JsonFieldName("name")
    val name: String,
    @JsonFieldName("user_type")
    val user_type: String,
    @JsonFieldName("provider")
    val provider: String,
    @JsonFieldName("provider_status")
    val provider_status: String,
    @JsonFieldName("user_status")
    val userStatus: String,
    @JsonFieldName("phone")
    val phone: String,
)
