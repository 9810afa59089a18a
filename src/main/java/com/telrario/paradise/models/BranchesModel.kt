package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The list of branches sits under "branches", next to the status, errNum and msg fields.
 */
data class BranchesModel(
    @b_2("status")
    val status: Boolean,
    @b_2("errNum")
    val errNum: String,
    @b_2("msg")
    val msg: String,
    @b_2("branches")
    val branches: List<BranchItem>
)
