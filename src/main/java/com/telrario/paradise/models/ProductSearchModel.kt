/*
 * Gson shape of a search answer: status, message and the products found.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

data class ProductSearchModel(
    @SerializedName("status") val status: Boolean,
    @SerializedName("msg") val msg: String,
    @SerializedName("search_items") val search_items: List<ProductItems>,
)
