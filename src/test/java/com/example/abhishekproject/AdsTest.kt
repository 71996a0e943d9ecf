/*
 * Exercises the Unity ad wrapper in three ways: a banner placed in the profile tab, a rewarded ad
 * reporting completion, and loads with empty placement ids reporting errors. Every callback of the
 * shared listener appends a tag to heard, so one list equality checks both which events fired and
 * their order.
 */
package com.example.abhishekproject

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.abhishekproject.adsmanager.Unity
import com.example.abhishekproject.fragment.ProfileFragment
import com.unity3d.services.banners.BannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * JUnit creates a fresh instance per test, so each test starts with an empty list.
     */
    private val heard = mutableListOf<String>()
    private val listener = object : Unity.GlobalAdListener {
        override fun onClick() { heard += "click" }
        override fun onComplete() { heard += "complete" }
        override fun onError(message: String) { heard += "error: $message" }
    }

    @Test
    fun profileTabHoldsALoadedBanner() {
        val server = TestSupport.backend(emptyMap())
        // This class has no @After, so the finally block shuts the server down even when an
        // assertion fails.
        try {
            val slot = openTab(R.id.profileFragment).tabView<ProfileFragment>().findViewById<RelativeLayout>(R.id.unity_banner)
            // The slot must hold exactly one view: the BannerView whose first child reads "Ad".
            assertEquals(1, slot.childCount)
            val banner = slot.getChildAt(0) as BannerView
            assertEquals("Ad", (banner.getChildAt(0) as TextView).text.toString())
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun rewardedAdDismissesItsDialogAndCompletes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Unity(activity).loadRewardedAd(activity, listener)
        // The dialog shown while loading is already dismissed when the call returns, and
        // completion fired once.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf("complete"), heard)
    }

    @Test
    fun loadsWithAnEmptyPlacementReportErrors() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val unity = Unity(activity)
        unity.setAdUnit("", "", "")
        unity.loadRewardedAd(activity, listener)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        unity.loadInterstitialAd(activity, listener)
        unity.loadBanner(activity, LinearLayout(activity), listener)
        // Each of the three loads reports the same error exactly once, in call order; no click or
        // complete events are heard.
        assertEquals(List(3) { "error: No placement id" }, heard)
    }
}
