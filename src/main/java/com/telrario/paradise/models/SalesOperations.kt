package com.telrario.paradise.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonFieldName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can be passed in a Bundle or Intent; item_quantity is a Double, so fractional
 * quantities are allowed.
 */
@Parcelize
data class SalesOperations(
    @JsonFieldName("sale_id")
    val sale_id: Int,
    @JsonFieldName("item_id")
    val item_id: Int,
    @JsonFieldName("item_quantity")
    val item_quantity: Double,
    @JsonFieldName("item_image")
    val item_image: String,
    @JsonFieldName("total_price")
    val total_price: Double,
    @JsonFieldName("total_price_tax")
    val total_price_tax: Double,

    ) : Parcelable
