package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

/** One saved delivery address of the user. */
data class LocationModel(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("city") val city: String,
    @SerializedName("area") val area: String,
    @SerializedName("street") val street: String,
    @SerializedName("building_number") val building_number: String,
    @SerializedName("apartment_number") val apartment_number: String,
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,
)
