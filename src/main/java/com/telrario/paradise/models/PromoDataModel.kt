/*
 * Holds the pricing figures that Gson reads from the promo_data object of a promo-code response.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

/**
 * tax is typed Int, unlike the Double price fields beside it.
 */
data class PromoDataModel(
    @SerializedName("total_price")
    val total_price: Double,
    @SerializedName("tax")
    val tax: Int,
    @SerializedName("promo_amount")
    val promo_amount: Double,
    @SerializedName("total_price_tax")
    val total_price_tax: Double,
    @SerializedName("promo_type")
    val promo_type: String,
)
