/*
 * Gson shape of the home slider answer: a status flag and its sliders.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

data class HomeScreenSlider(
    @SerializedName("status") val status: Boolean,
    @SerializedName("sliders") val sliders: List<Slider>,
)
