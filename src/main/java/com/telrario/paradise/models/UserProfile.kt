package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property except id is nullable, so an instance can be built with only id set and all
 * others null. Code that reads these values must handle null. Equality and copy come from the data
 * class, so two profiles with the same values, including the same id, are equal.
 */
data class UserProfile(
    @field:b_2("id")
    val id: Int,

    @field:b_2("device_id")
    val device_id: String?,

    @field:b_2("name")
    val name: String?,

    @field:b_2("user_name")
    val user_name: String?,

    @field:b_2("user_branch_id")
    val user_branch_id: Int?,

    @field:b_2("email")
    val email: String?,

    @field:b_2("phone")
    val phone: String?,

    @field:b_2("user_type")
    val user_type: String?,

    @field:b_2("user_status")
    val user_status: String?,

    @field:b_2("email_verified_at")
    val email_verified_at: String?,

    @field:b_2("password_fake")
    val password_fake: String?,

    @field:b_2("provider_status")
    val provider_status: Int?,

    @field:b_2("update_status")
    val update_status: Int?,

    @field:b_2("provider")
    val provider: String?,

    @field:b_2("provider_id")
    val provider_id: String?,

    @field:b_2("birth_date")
    val birth_date: String?,

    @field:b_2("gender")
    val gender: String?,

    @field:b_2("image")
    val image: String?,

    @field:b_2("deleted_at")
    val deleted_at: String?,

    @field:b_2("created_at")
    val created_at: String?,

    @field:b_2("updated_at")
    val updated_at: String?

)
