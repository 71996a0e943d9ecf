/*
 * Holds one offer's name, coins, image, currency total and creation time.
 */
package com.example.abhishekproject.model

data class Offer(
    val id: Int,
    val offer_name: String,
    val offer_coins: Int,
    val offer_image: String,
    val offer_total_currency: Double,
    val created_at: String
)
