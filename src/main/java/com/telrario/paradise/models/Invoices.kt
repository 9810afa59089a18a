package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

/** One order of the customer; delivery_tracking is absent until a delivery is booked. */
data class Invoices(
    @SerializedName("sale_id") val sale_id: Int,
    @SerializedName("inVodate") val inVodate: String,
    @SerializedName("city") val city: String,
    @SerializedName("area") val area: String,
    @SerializedName("street") val street: String,
    @SerializedName("item_count") val item_count: Int,
    @SerializedName("payment_status") val payment_status: Int,
    @SerializedName("reciept_status") val reciept_status: Int,
    @SerializedName("delivery_fees") val delivery_fees: Double,
    @SerializedName("total_price_tax") val total_price_tax: Double,
    @SerializedName("sale_operations") val sale_operations: List<SalesOperations>,
    @SerializedName("delivery_tracking") val delivery_tracking: DeliveryTracking?,
)
