/*
 * Holds one item entry within a sale, parsed from JSON by Gson and Parcelable so it can be passed
 * in an Intent or Bundle.
 */
package com.telrario.paradise.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * sale_id ties the entry to its sale and item_id to the product; both totals and the timestamps
 * are kept as the JSON gives them, with dates as unparsed strings.
 */
@Parcelize
data class CartOperations(
    @SerializedName("id") val id:Int,
    @SerializedName("sale_id") val sale_id:Int,
    @SerializedName("item_id") val item_id:Int,
    @SerializedName("name") val name:String,
    @SerializedName("item_quantity") val item_quantity: Double,
    @SerializedName("item_image") val item_image: String,
    @SerializedName("total_price") val total_price: Double,
    @SerializedName("total_price_tax") val total_price_tax:Double,
    @SerializedName("created_at") val created_at:String,
    @SerializedName("updated_at") val updated_at:String
):Parcelable
