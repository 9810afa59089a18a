/*
 * One branch record that Gson fills from JSON, with each property bound to the key named in its
 * SerializedName annotation.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

/**
 * The branch name arrives in both Arabic and English forms; id, employee_quantity and created_by
 * are whole numbers, and the other fields are strings.
 */
data class BranchItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name_ar")
    val name_ar: String,
    @SerializedName("name_en")
    val name_en: String,
    @SerializedName("location_url")
    val location_url: String,
    @SerializedName("employee_quantity")
    val employee_quantity: Int,
    @SerializedName("space")
    val space: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("created_by")
    val created_by: Int,
    @SerializedName("deleted_at")
    val deleted_at: String,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("updated_at")
    val updated_at: String
)
