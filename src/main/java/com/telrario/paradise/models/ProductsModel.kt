/*
 * Gson shape of a product list answer: status, message and its items.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

data class ProductsModel(
    @SerializedName("status") val status: Boolean,
    @SerializedName("msg") val msg: String,
    @SerializedName("items") val items: List<ProductItems>,
)
