/*
 * Holds a branch list response: a status flag, errNum and msg strings, and BranchItem entries
 * under "branches".
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

data class BranchesModel(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("errNum")
    val errNum: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("branches")
    val branches: List<BranchItem>
)
