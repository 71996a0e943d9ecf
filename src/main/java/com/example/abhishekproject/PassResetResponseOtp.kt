/*
 * Response model for OTP verification: success flag and message.
 */
package com.example.abhishekproject

data class PassResetResponseOtp(
    val success: Boolean,
    val message: String
)
