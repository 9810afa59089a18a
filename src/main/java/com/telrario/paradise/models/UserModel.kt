/*
 * Holds a smaller user record than User, read by Gson from JSON.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

/**
 * provider_status is a String here but an Int in User, and userStatus reads the user_status key.
 */
data class UserModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("user_type")
    val user_type: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("provider_status")
    val provider_status: String,
    @SerializedName("user_status")
    val userStatus: String,
    @SerializedName("phone")
    val phone: String,
)
