/*
 * Carries a success flag and message for a balance update.
 */
package com.example.abhishekproject.model

import com.google.gson.annotations.SerializedName

data class UpdateBalanceResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String
)
