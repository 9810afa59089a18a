/*
 * Gson shape of the invoices answer: status, message and the customer's orders.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

data class InvoicesModel(
    @SerializedName("status") val status: Boolean,
    @SerializedName("msg") val msg: String,
    @SerializedName("invoices") val invoices: List<Invoices>,
)
