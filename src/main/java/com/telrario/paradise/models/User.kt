package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every property is non-null with no default, so each listed JSON key must be present in the
 * payload for this class to be filled. Most fields, including timestamps and otp flags, are kept
 * as strings exactly as received, while id, user_branch_id, provider_status and update_status are
 * integers.
 */
data class User(
    @JsonFieldName("id")
    val id: Int,
    @JsonFieldName("device_id")
    val device_id: String,
    @JsonFieldName("name")
    val name: String,
    @JsonFieldName("user_name")
    val user_name: String,
    @JsonFieldName("user_branch_id")
    val user_branch_id: Int,
    @JsonFieldName("email")
    val email: String,
    @JsonFieldName("phone")
    val phone: String,
    @JsonFieldName("user_type")
    val user_type: String,
    @JsonFieldName("user_status")
    val user_status: String,
    @JsonFieldName("email_verified_at")
    val email_verified_at: String,
    @JsonFieldName("password_fake")
    val password_fake: String,
    @JsonFieldName("provider_status")
    val provider_status: Int,
    @JsonFieldName("update_status")
    val update_status: Int,
    @JsonFieldName("provider")
    val provider: String,
    @JsonFieldName("birth_date")
    val birth_date: String,
    @JsonFieldName("gender")
    val gender: String,
    @JsonFieldName("image")
    val image: String,
    @JsonFieldName("deleted_at")
    val deleted_at: String,
    @JsonFieldName("created_at")
    val created_at: String,
    @JsonFieldName("updated_at")
    val updated_at: String,
    @JsonFieldName("otp_is_verified")
    val otpIsVerified: String,
    @JsonFieldName("otp_code")
    val otpCode: String,
)
