package com.telrario.paradise.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Where a delivery stands ("CANCELED", "DELIVERY_ENDED", ...) and who carries it. */
@Parcelize
data class DeliveryTracking(
    @SerializedName("status") val status: String,
    @SerializedName("captain") val captain: Captain?,
) : Parcelable
