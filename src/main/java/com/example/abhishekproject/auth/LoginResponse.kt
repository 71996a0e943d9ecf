/*
 * Gson-parsed login reply: a success flag and a message shown to the user.
 */
package com.example.abhishekproject.auth

data class LoginResponse(
    val success: Boolean,
    val message: String
)
