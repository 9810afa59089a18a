/*
 * Gson shape of a status-and-message answer that also carries a favorite_id, read as a string.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

data class FavouriteMessageModel(
    @SerializedName("status") val status: Boolean,
    @SerializedName("msg") val msg: String,
    @SerializedName("favorite_id") val favorite_id: String,
)
