package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON "success" flag maps to the property successs, so callers must use that spelling.
 */
data class BranchInvoicesModel(
    @SerializedName("success")
    val successs: Boolean,
    @SerializedName("data")
    val data: List<BranchInvoices>
)
