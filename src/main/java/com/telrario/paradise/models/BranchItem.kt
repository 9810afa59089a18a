package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds both Arabic and English names. deleted_at is a non-null String, so a JSON null there still
 * needs handling.
 */
data class BranchItem(
    @b_2("id")
    val id: Int,
    @b_2("name_ar")
    val name_ar: String,
    @b_2("name_en")
    val name_en: String,
    @b_2("location_url")
    val location_url: String,
    @b_2("employee_quantity")
    val employee_quantity: Int,
    @b_2("space")
    val space: String,
    @b_2("image")
    val image: String,
    @b_2("created_by")
    val created_by: Int,
    @b_2("deleted_at")
    val deleted_at: String,
    @b_2("created_at")
    val created_at: String,
    @b_2("updated_at")
    val updated_at: String
)
