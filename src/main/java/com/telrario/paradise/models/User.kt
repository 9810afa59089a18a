/*
 * Holds one user account record read by Gson from JSON, with each property bound to the key named
 * in its @SerializedName annotation.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys, such as otpIsVerified reading otp_is_verified, so a
 * rename must keep its annotation. Gson sets fields by reflection, so a missing or null key can
 * leave a non-null String null. Dates and statuses stay raw strings.
 */
data class User(
    @SerializedName("id")
    val id: Int,
    @SerializedName("device_id")
    val device_id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("user_name")
    val user_name: String,
    @SerializedName("user_branch_id")
    val user_branch_id: Int,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("user_type")
    val user_type: String,
    @SerializedName("user_status")
    val user_status: String,
    @SerializedName("email_verified_at")
    val email_verified_at: String,
    @SerializedName("password_fake")
    val password_fake: String,
    @SerializedName("provider_status")
    val provider_status: Int,
    @SerializedName("update_status")
    val update_status: Int,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("birth_date")
    val birth_date: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("deleted_at")
    val deleted_at: String,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("updated_at")
    val updated_at: String,
    @SerializedName("otp_is_verified")
    val otpIsVerified: String,
    @SerializedName("otp_code")
    val otpCode: String,
)
