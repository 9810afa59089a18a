/*
 * Wraps a JSON response that lists a user's saved locations with a status flag, error code and
 * message.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

/**
 * user_locations keeps LocationModel entries in JSON order.
 */
data class UserLocationsModel(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("errNum")
    val errNum: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("user_locations")
    val user_locations: List<LocationModel>
)
