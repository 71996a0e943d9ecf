/*
 * Holds one transaction's method, timestamp, amount and status, all kept as strings.
 */
package com.example.abhishekproject.model

data class Transaction(
    val method: String,
    val timestamp: String,
    val amount: String,
    val status: String
)
