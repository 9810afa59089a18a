package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The JSON "success" flag maps to the property successs, so callers must use that spelling.
 */
data class BranchInvoicesModel(
    @b_2("success")
    val successs: Boolean,
    @b_2("data")
    val data: List<BranchInvoices>
)
