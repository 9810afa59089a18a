/*
 * Gson shape of the user's favourites answer: status, message and the favourite products.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

data class FavouriteModel(
    @SerializedName("status") val status: Boolean,
    @SerializedName("msg") val msg: String,
    @SerializedName("user_favorites") val user_favorites: List<ProductItems>,
)
