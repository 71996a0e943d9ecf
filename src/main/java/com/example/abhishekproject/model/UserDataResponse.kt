/*
 * Carries a success flag, a message, three balance figures and a username that may be null.
 */
package com.example.abhishekproject.model

data class UserDataResponse(
    val success: Boolean,
    val message: String,
    val balance: Double,
    val redeemBalance: Double,
    val earnBalance: Double,
    val username: String?
)
