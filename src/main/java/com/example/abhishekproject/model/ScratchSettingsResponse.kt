/*
 * Holds the coin bounds for a scratch and the daily scratch limit, which Gson reads from
 * snake_case JSON keys.
 */
package com.example.abhishekproject.model

import com.google.gson.annotations.SerializedName

data class ScratchSettingsResponse(
    @SerializedName("min_coins") val minCoins: Int,
    @SerializedName("max_coins") val maxCoins: Int,
    @SerializedName("daily_scratch_limit") val dailyScratchLimit: Int
)
