/*
 * Gson shape of the profile answer: status, message, and the user_profile object read into
 * userProfile.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

data class ProfileModel(
    @SerializedName("status") val status: Boolean,
    @SerializedName("msg") val msg: String,
    @SerializedName("user_profile") val userProfile: UserProfile,
)
