/*
 * Wraps a single slider image string, read by Gson from the image key.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

data class Slider(
    @SerializedName("image")
    val image: String,
)
