package com.telrario.paradise.models

import json.JsonFieldName

/**
 * One slider entry holding only an image string.
 */
data class Slider(
    @JsonFieldName("image")
    val image: String,
)
