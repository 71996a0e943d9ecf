package com.example.abhishekproject

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

/**
 * Helper class to handle window flags and orientation settings.
 */
object WindowUtil {

    /**
     * Sets window flags and orientation settings for an edge-to-edge layout.
     *
     * @param activity The activity to set window flags and orientation for.
     */
    fun setWindowFlags(activity: Activity) {
        // Order matters here: statusBarColor is set twice, and the transparent value at the end
        // wins.
        val window = activity.window

        // Keep the screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Lock the orientation to portrait mode
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Let the window draw the system bar backgrounds
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Set status bar color (supports Android API 21+)
        window.statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimaryDark)

        // Set navigation bar color (supports Android API 21+)
        window.navigationBarColor = ContextCompat.getColor(activity, R.color.colorPrimaryDark)

        // Lay out content behind the status bar
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // Clear the translucent status flag and make the status bar transparent
        setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        // Overrides the colorPrimaryDark set above, so only the navigation bar keeps that color.
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Keeps the screen on and resets the orientation to unspecified.
     *
     * @param activity The activity to update.
     */
    fun resetOrientation(activity: Activity) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Undoes the portrait lock from setWindowFlags. The keep-screen-on flag stays set.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Helper method to set/clear a window flag.
     *
     * @param activity The activity to set/clear the flag for.
     * @param bits     The flag bits to set/clear.
     * @param on       True to set the flag, false to clear the flag.
     */
    private fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val win = activity.window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            // ANDing with the inverted mask clears only these bits and leaves other flags as they
            // were.
            winParams.flags = winParams.flags and bits.inv()
        }
        // The params must be assigned back for the window to apply the changed flags.
        win.attributes = winParams
    }
}
