package com.telrario.paradise.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable record of one item in a sale, tied to it by sale_id; totals with and without tax both
 * come from the server, and timestamps stay raw strings.
 */
@Parcelize
data class CartOperations(
    @JsonFieldName("id") val id:Int,
    @JsonFieldName("sale_id") val sale_id:Int,
    @JsonFieldName("item_id") val item_id:Int,
    @JsonFieldName("name") val name:String,
    @JsonFieldName("item_quantity") val item_quantity: Double,
    @JsonFieldName("item_image") val item_image: String,
    @JsonFieldName("total_price") val total_price: Double,
    @JsonFieldName("total_price_tax") val total_price_tax:Double,
    @JsonFieldName("created_at") val created_at:String,
    @JsonFieldName("updated_at") val updated_at:String
):Parcelable
