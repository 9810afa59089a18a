/*
 * Holds a user record decoded from JSON by Gson, with picture read as a nested FacebookPicture
 * object.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

/**
 * Unlike UserProfile, id is a String here and every property is non-nullable.
 */
data class UserResponse(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("link")
    val link: String,
    @field:SerializedName("email")
    val email: String,

    @field:SerializedName("birthday")
    val birthday: String,

    @field:SerializedName("gender")
    val gender: String,

    @field:SerializedName("picture")
    val picture: FacebookPicture
)
