package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

/** The Graph API "picture" object: {"data": {"url": ...}}. */
data class FacebookPicture(
    @SerializedName("data") val data: Data,
) {
    /**
     * The inner data object, which holds only the picture url.
     */
    data class Data(@SerializedName("url") val url: String)
}
