/*
 * Describes one sale line item read by Gson that can also be passed between Android components in
 * an Intent or Bundle.
 */
package com.telrario.paradise.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SalesOperations(
    @SerializedName("sale_id")
    val sale_id: Int,
    @SerializedName("item_id")
    val item_id: Int,
    @SerializedName("item_quantity")
    val item_quantity: Double,
    @SerializedName("item_image")
    val item_image: String,
    @SerializedName("total_price")
    val total_price: Double,
    @SerializedName("total_price_tax")
    val total_price_tax: Double,

    ) : Parcelable
