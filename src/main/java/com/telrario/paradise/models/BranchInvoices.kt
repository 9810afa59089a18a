package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

/**
 * Each field is bound to the JSON key given in its SerializedName annotation, so renaming a property is safe
 * but changing the key string breaks parsing. Ids, counts and delivery_status arrive as strings,
 * while amounts, status and discount arrive as numbers.
 */
data class BranchInvoices(
    @SerializedName("id")
    val id: Int,
    @SerializedName("user_id")
    val user_id: String,
    @SerializedName("branch_id")
    val branch_id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("location_id")
    val location_id: String,
    @SerializedName("careem_id")
    val careem_id: String,
    @SerializedName("careem_tracking_url")
    val careem_tracking_url: String,
    @SerializedName("promo_id")
    val promo_id: String,
    @SerializedName("item_count")
    val item_count: String,
    @SerializedName("total_price")
    val total_price: Double,
    @SerializedName("total_price_tax")
    val total_price_tax: Double,
    @SerializedName("discount")
    val discount: Double,
    @SerializedName("status")
    val status: Double,
    @SerializedName("payment_status")
    val payment_status: Int,
    @SerializedName("reciept_status")
    val reciept_status: Int,
    @SerializedName("delivery_fees")
    val delivery_fees: Double,
    @SerializedName("delivery_status")
    val delivery_status: String,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("updated_at")
    val updated_at: String,
    @SerializedName("cart_operations")
    val cart_operations: List<CartOperations>
)
