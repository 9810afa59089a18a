package com.telrario.paradise.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One product as lists and the detail screen show it; favorite_id is 0 or absent when not a favourite. */
@Parcelize
data class ProductItems(
    @SerializedName("id") val id: Int,
    @SerializedName("item_name_ar") val item_name_ar: String?,
    @SerializedName("item_name_en") val item_name_en: String?,
    @SerializedName("description_ar") val descriptionAr: String?,
    @SerializedName("description_en") val descriptionEn: String?,
    @SerializedName("item_image") val item_image: String?,
    @SerializedName("item_price") val item_price: Double?,
    @SerializedName("item_on_sale_price") val item_on_sale_price: Double?,
    @SerializedName("on_sale") val on_sale: Int?,
    @SerializedName("unit_type") val unit_type: Int?,
    @SerializedName("favorite_id") var favorite_id: Int?,
    @SerializedName("favorite_status") var favorite_status: Int?,
) : Parcelable
