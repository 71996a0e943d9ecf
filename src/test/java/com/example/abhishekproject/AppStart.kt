/*
 * Runs the app's launcher screen under Robolectric with native graphics and reports what it shows
 * instead of asserting anything. The launch intent is resolved through the package manager and its
 * activity class is loaded by name, so whichever activity the manifest marks as launcher is used.
 * The test then alternates virtual looper time with real sleeps, giving background network threads
 * a chance to answer and their posted callbacks a chance to run. Finally it walks the view tree
 * for visible text and draws the decor view into a PNG.
 */
package com.example.abhishekproject

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start on this machine: `mvn -B test -Dtest=AppStart`. Launches the manifest's launcher
 * activity, lets the main looper and the network (base_url, e.g. the backend in stubs/backend)
 * settle, prints the texts on the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Fails with a null pointer error if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity: Activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
        ).setup().get()
        // 100 rounds of 20 ms give about 2 s of virtual looper time plus about 2 s of real time
        // for network threads to answer.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        printTexts(root)
        // coerceAtLeast(1) keeps createBitmap from throwing when the decor view has not been laid
        // out and measures 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, which under Maven is the project root.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote target/screen.png")
    }

    private fun printTexts(view: View) {
        // A hidden or gone view is skipped together with all its children. Text is printed
        // depth-first in child order.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
