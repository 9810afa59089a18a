package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * One cart line. Prices and quantity are Double, so a unit_type may allow fractional amounts;
 * total_price is read from the server rather than computed from sale_price and sale_quantity.
 */
data class CartItemModel (
    @JsonFieldName("id") val id:Int,
    @JsonFieldName("item_id") val item_id:Int,
    @JsonFieldName("item_name_ar") val item_name_ar:String,
    @JsonFieldName("item_name_en") val item_name_en:String,
    @JsonFieldName("item_image") val item_image:String,
    @JsonFieldName("category_name_ar") val category_name_ar:String,
    @JsonFieldName("category_name_en") val category_name_en:String,
    @JsonFieldName("sale_price") val sale_price:Double,
    @JsonFieldName("sale_quantity") val sale_quantity:Double,
    @JsonFieldName("total_price") val total_price:Double,
    @JsonFieldName("unit_type") val unit_type:Int
        )
