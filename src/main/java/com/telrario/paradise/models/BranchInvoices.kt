package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each field is bound to the JSON key given in its SerializedName annotation, so renaming a property is safe
 * but changing the key string breaks parsing. Ids, counts and delivery_status arrive as strings,
 * while amounts, status and discount arrive as numbers.
 */
data class BranchInvoices(
    @b_2("id")
    val id: Int,
    @b_2("user_id")
    val user_id: String,
    @b_2("branch_id")
    val branch_id: String,
    @b_2("name")
    val name: String,
    @b_2("location_id")
    val location_id: String,
    @b_2("careem_id")
    val careem_id: String,
    @b_2("careem_tracking_url")
    val careem_tracking_url: String,
    @b_2("promo_id")
    val promo_id: String,
    @b_2("item_count")
    val item_count: String,
    @b_2("total_price")
    val total_price: Double,
    @b_2("total_price_tax")
    val total_price_tax: Double,
    @b_2("discount")
    val discount: Double,
    @b_2("status")
    val status: Double,
    @b_2("payment_status")
    val payment_status: Int,
    @b_2("reciept_status")
    val reciept_status: Int,
    @b_2("delivery_fees")
    val delivery_fees: Double,
    @b_2("delivery_status")
    val delivery_status: String,
    @b_2("created_at")
    val created_at: String,
    @b_2("updated_at")
    val updated_at: String,
    @b_2("cart_operations")
    val cart_operations: List<CartOperations>
)
