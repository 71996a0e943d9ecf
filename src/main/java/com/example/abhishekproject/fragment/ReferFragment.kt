/*
 * Inflates the refer layout. Tapping its refer view builds a plain-text ACTION_SEND intent holding
 * the share text and website link from string resources, then opens the system chooser so the user
 * picks the receiving app.
 */
package com.example.abhishekproject.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.abhishekproject.R

/**
 * Refer tab: shares the invite text and link, as the Profile tab's share does.
 */
class ReferFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_refer, container, false)
        view.findViewById<View>(R.id.refer).setOnClickListener {
            // Text first, link on the next line: share text "A" and link "B" give "A\nB".
            val message = "${getString(R.string.share_text)}\n${getString(R.string.website_link)}"
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, message)
            }
            // createChooser shows the picker on every tap, even if a default app has been set for
            // this action.
            startActivity(Intent.createChooser(shareIntent, "Share with"))
        }
        return view
    }
}
