package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Same fields as RegisterModel, returning the User after a branch update.
 */
data class UpdateUserBranchModel(
    @JsonFieldName("status")
    val status: Boolean,
    @JsonFieldName("errNum")
    val errNum: String,
    @JsonFieldName("msg")
    val msg: String,
    @JsonFieldName("user")
    val user: User,
)
