/*
 * Holds one app listing with its coin reward, download link, provider, status and package name.
 */
package com.example.abhishekproject.model

data class ApkItem(
    val id: Int,
    val image: String,
    val title: String,
    val short_description: String,
    val coins: Int,
    val download_link: String,
    val category: String,
    val provider: String,
    val status: String,
    val package_name: String

)
