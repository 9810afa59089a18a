/*
 * Gson fills this promo-code response from its JSON keys, nesting the pricing details in
 * PromoDataModel.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

data class PromoCodeModel(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("errNum")
    val errNum: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("promo_data")
    val promo_data: PromoDataModel,
)
