/*
 * Holds one user account record decoded from JSON by Gson, with each Kotlin property bound to its
 * snake_case key through a SerializedName annotation placed on the backing field.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable, so every other key may be absent or null in the JSON. Dates such as
 * birth_date, created_at and deleted_at stay raw strings, and status values stay plain Int or
 * String, so the code that reads them does any parsing or comparing.
 */
data class UserProfile(
    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("device_id")
    val device_id: String?,

    @field:SerializedName("name")
    val name: String?,

    @field:SerializedName("user_name")
    val user_name: String?,

    @field:SerializedName("user_branch_id")
    val user_branch_id: Int?,

    @field:SerializedName("email")
    val email: String?,

    @field:SerializedName("phone")
    val phone: String?,

    @field:SerializedName("user_type")
    val user_type: String?,

    @field:SerializedName("user_status")
    val user_status: String?,

    @field:SerializedName("email_verified_at")
    val email_verified_at: String?,

    @field:SerializedName("password_fake")
    val password_fake: String?,

    @field:SerializedName("provider_status")
    val provider_status: Int?,

    @field:SerializedName("update_status")
    val update_status: Int?,

    @field:SerializedName("provider")
    val provider: String?,

    @field:SerializedName("provider_id")
    val provider_id: String?,

    @field:SerializedName("birth_date")
    val birth_date: String?,

    @field:SerializedName("gender")
    val gender: String?,

    @field:SerializedName("image")
    val image: String?,

    @field:SerializedName("deleted_at")
    val deleted_at: String?,

    @field:SerializedName("created_at")
    val created_at: String?,

    @field:SerializedName("updated_at")
    val updated_at: String?

)
