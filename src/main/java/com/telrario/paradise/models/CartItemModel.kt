/*
 * Describes one cart line as Gson reads it from JSON, with Arabic and English names for both the
 * item and its category.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

/**
 * Price and quantity fields are Doubles, so fractional quantities parse; total_price is read as
 * given rather than derived here from sale_price and sale_quantity.
 */
data class CartItemModel (
    @SerializedName("id") val id:Int,
    @SerializedName("item_id") val item_id:Int,
    @SerializedName("item_name_ar") val item_name_ar:String,
    @SerializedName("item_name_en") val item_name_en:String,
    @SerializedName("item_image") val item_image:String,
    @SerializedName("category_name_ar") val category_name_ar:String,
    @SerializedName("category_name_en") val category_name_en:String,
    @SerializedName("sale_price") val sale_price:Double,
    @SerializedName("sale_quantity") val sale_quantity:Double,
    @SerializedName("total_price") val total_price:Double,
    @SerializedName("unit_type") val unit_type:Int
        )
