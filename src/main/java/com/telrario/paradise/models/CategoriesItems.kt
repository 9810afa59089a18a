/*
 * Represents a category with its bilingual names, image, logo and status, and carries its products
 * in a nested list.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

/**
 * Gson builds items from the JSON items array, one ProductItems per element.
 */
data class CategoriesItems(
    @SerializedName("category_id") val category_id:Int,
    @SerializedName("category_name_ar") val category_name_ar:String,
    @SerializedName("category_name_en") val category_name_en:String,
    @SerializedName("category_image") val category_image:String,
    @SerializedName("category_logo") val category_logo:String,
    @SerializedName("status") val status:Int,
    @SerializedName("items") val items:List<ProductItems>
)
