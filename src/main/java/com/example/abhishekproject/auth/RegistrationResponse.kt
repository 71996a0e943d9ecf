/*
 * Gson-parsed registration reply carrying a success flag and a message.
 */
package com.example.abhishekproject.auth

data class RegistrationResponse(val success: Boolean, val message: String)
