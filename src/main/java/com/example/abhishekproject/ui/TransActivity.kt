/*
 * Shows a screen with two tabs, REQUEST and WITHDRAW, over a ViewPager2 whose pages come from
 * ViewPagerAdapter. TabLayoutMediator keeps the tab strip and the pager in step, and the back
 * button finishes the activity.
 */
package com.example.abhishekproject.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.abhishekproject.WindowUtil
import com.example.abhishekproject.databinding.ActivityTransBinding
import com.google.android.material.tabs.TabLayoutMediator

class TransActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTransBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTransBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowUtil.setWindowFlags(this)
        WindowUtil.resetOrientation(this)

        binding.back.setOnClickListener{
            finish()
        }

        binding.viewPager.adapter = ViewPagerAdapter(this)

        // The labels must follow the page order in ViewPagerAdapter. The adapter is set first
        // because attach() needs it to read the page count.
        TabLayoutMediator(binding.tab, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> "REQUEST"
                1 -> "WITHDRAW"
                else -> null
            }
        }.attach()

    }
}
