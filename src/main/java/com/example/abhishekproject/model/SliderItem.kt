package com.example.abhishekproject.model

// Data class for slider item
data class SliderItem(
    val imageUrl: String,
    val title: String,
    val description: String,
    val image_url: String
)
