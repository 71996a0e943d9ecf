/*
 * Response model with a success flag and a message text.
 */
package com.example.abhishekproject

data class PassResetResponse(
    val success: Boolean,
    val message: String
)
