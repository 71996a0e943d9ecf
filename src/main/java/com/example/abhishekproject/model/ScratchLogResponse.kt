/*
 * Reports whether a scratch was logged, how many scratches remain, and an optional message.
 */
package com.example.abhishekproject.model

data class ScratchLogResponse(
    val success: Boolean,
    val remainingScratches: Int,
    val message: String?
)
