package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON "success" flag and the branch invoices under "data".
 */
data class BranchInvoicesModel(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: List<BranchInvoices>
)
