package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Response envelope for a promo code request; every field is non-null, so each key is expected to
 * be present in the reply.
 */
data class PromoCodeModel(
    @JsonFieldName("status")
    val status: Boolean,
    @JsonFieldName("errNum")
    val errNum: String,
    @JsonFieldName("msg")
    val msg: String,
    @JsonFieldName("promo_data")
    val promo_data: PromoDataModel,
)
