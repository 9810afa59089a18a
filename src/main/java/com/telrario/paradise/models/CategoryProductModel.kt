/*
 * Gson shape of the answer that lists categories with their items, plus a status flag and message.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

data class CategoryProductModel(
    @SerializedName("status") val status: Boolean,
    @SerializedName("msg") val msg: String,
    @SerializedName("categories_with_items") val categories_with_items: List<CategoriesItems>,
)
