/*
 * Gson shape of one category: a nullable id, Arabic and English names and an image string.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

data class CategoryModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("category_name_ar") val category_name_ar: String,
    @SerializedName("category_name_en") val category_name_en: String,
    @SerializedName("category_image") val category_image: String,
)
