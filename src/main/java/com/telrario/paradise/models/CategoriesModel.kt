/*
 * Gson shape of the category list answer: status flag, message and the categories.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

data class CategoriesModel(
    @SerializedName("status") val status: Boolean,
    @SerializedName("msg") val msg: String,
    @SerializedName("categories") val categories: List<CategoryModel>,
)
