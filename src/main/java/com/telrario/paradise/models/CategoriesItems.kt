package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * A category with its items nested; names come in Arabic and English variants.
 */
data class CategoriesItems(
    @JsonFieldName("category_id") val category_id:Int,
    @JsonFieldName("category_name_ar") val category_name_ar:String,
    @JsonFieldName("category_name_en") val category_name_en:String,
    @JsonFieldName("category_image") val category_image:String,
    @JsonFieldName("category_logo") val category_logo:String,
    @JsonFieldName("status") val status:Int,
    @JsonFieldName("items") val items:List<ProductItems>
)
