package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * One slider entry holding only an image string.
 */
data class Slider(
    @JsonFieldName("image")
    val image: String,
)
