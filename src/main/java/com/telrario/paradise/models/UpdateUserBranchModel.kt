/*
 * Gson reads the branch-update response here; its fields match RegisterModel, including the
 * returned User.
 */
package com.telrario.paradise.models

import com.google.gson.annotations.SerializedName

data class UpdateUserBranchModel(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("errNum")
    val errNum: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("user")
    val user: User,
)
