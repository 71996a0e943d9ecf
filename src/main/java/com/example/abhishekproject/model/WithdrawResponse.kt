/*
 * Success flag and message, the same pair the other API replies carry.
 */
package com.example.abhishekproject.model

data class WithdrawResponse(
    val success: Boolean,
    val message: String
)
