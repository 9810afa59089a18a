package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike UserProfile, id here is a String and no property is nullable, so every value, including
 * picture, must be supplied.
 */
data class UserResponse(
    @field:b_2("id")
    val id: String,
    @field:b_2("name")
    val name: String,
    @field:b_2("link")
    val link: String,
    @field:b_2("email")
    val email: String,

    @field:b_2("birthday")
    val birthday: String,

    @field:b_2("gender")
    val gender: String,

    @field:b_2("picture")
    val picture: FacebookPicture
)
