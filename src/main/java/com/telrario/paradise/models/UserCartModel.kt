/*
 * Wraps a cart response from JSON: a status flag, an error code and message, the cart totals and
 * the cart items.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

/**
 * sub_total and delivery_fees arrive as strings and are not parsed into numbers here.
 */
data class UserCartModel(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("errNum")
    val errNum: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("sub_total")
    val sub_total: String,
    @SerializedName("delivery_fees")
    val delivery_fees: String,
    @SerializedName("user_cart")
    val user_cart: List<CartItemModel>
)
