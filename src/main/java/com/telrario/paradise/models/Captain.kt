/*
 * Gson fills a captain's name, image URL and phone number from matching JSON keys, and @Parcelize
 * lets instances travel in Android Bundles.
 */
package com.telrario.paradise.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Captain(
    @SerializedName("name") val name:String,
    @SerializedName("image_url") val image_url:String,
    @SerializedName("phone_number") val phone_number:String,
):Parcelable
