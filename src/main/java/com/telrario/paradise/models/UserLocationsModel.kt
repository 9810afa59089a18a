package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Response wrapper listing the user's saved locations, alongside the status, errNum and msg
 * fields.
 */
data class UserLocationsModel(
    @JsonFieldName("status")
    val status: Boolean,
    @JsonFieldName("errNum")
    val errNum: String,
    @JsonFieldName("msg")
    val msg: String,
    @JsonFieldName("user_locations")
    val user_locations: List<LocationModel>
)
