package com.example.abhishekproject.adsmanager

import android.app.Activity
import android.content.Context
import android.widget.RelativeLayout
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

/**
 * Initializes Unity Ads once for the app and puts banners into the screens' unity_banner
 * containers.
 */
object UnityAdsManager {
    private var initialized = false

    /** Runs onComplete once the SDK is ready: at once when it already is. */
    fun initializeUnityAds(context: Context, onComplete: () -> Unit) {
        if (initialized) {
            onComplete()
            return
        }
        // Same game id and test mode as Unity's default constructor.
        UnityAds.initialize(context, "YOUR_UNITY_GAME_ID", true, object : IUnityAdsInitializationListener {
            override fun onInitializationComplete() {
                initialized = true
                onComplete()
            }

            override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String) {
            }
        })
    }

    fun loadBanner(context: Context, container: RelativeLayout) {
        val bannerView = BannerView(context as Activity, "Banner_Android", UnityBannerSize(320, 50))
        container.addView(bannerView)
        bannerView.load()
    }
}
