// Stand-in for the MotionToast library (not served by the registry): shows a plain
// android.widget.Toast with the title and the message instead of an animated one.
package www.sanju.motiontoast

import android.app.Activity
import android.graphics.Typeface
import android.widget.Toast

enum class MotionToastStyle { SUCCESS, ERROR }

class MotionToast {
    companion object {
        const val GRAVITY_BOTTOM = 80
        const val LONG_DURATION = 5000L

        fun createColorToast(
            context: Activity, title: String, message: String, style: MotionToastStyle,
            position: Int, duration: Long, font: Typeface?
        ) {
            val length = if (duration >= LONG_DURATION) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            Toast.makeText(context, "$title\n$message", length).show()
        }
    }
}
