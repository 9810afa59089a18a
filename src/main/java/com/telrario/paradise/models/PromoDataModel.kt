package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Amounts for a promo code; tax is an Int while the prices are Double, so a fractional tax value
 * does not fit this field.
 */
data class PromoDataModel(
    @JsonFieldName("total_price")
    val total_price: Double,
    @JsonFieldName("tax")
    val tax: Int,
    @JsonFieldName("promo_amount")
    val promo_amount: Double,
    @JsonFieldName("total_price_tax")
    val total_price_tax: Double,
    @JsonFieldName("promo_type")
    val promo_type: String,
)
