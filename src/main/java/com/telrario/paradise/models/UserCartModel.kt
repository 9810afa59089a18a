package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Response wrapper for the user's cart; sub_total and delivery_fees stay strings as sent, so any
 * arithmetic needs explicit parsing.
 */
data class UserCartModel(
    @JsonFieldName("status")
    val status: Boolean,
    @JsonFieldName("errNum")
    val errNum: String,
    @JsonFieldName("msg")
    val msg: String,
    @JsonFieldName("sub_total")
    val sub_total: String,
    @JsonFieldName("delivery_fees")
    val delivery_fees: String,
    @JsonFieldName("user_cart")
    val user_cart: List<CartItemModel>
)
