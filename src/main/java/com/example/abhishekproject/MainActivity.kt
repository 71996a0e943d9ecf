/*
 * Keeps a ViewPager2 and a bottom navigation bar in step in both directions. Choosing a menu item
 * sets the pager page. Each page change, whether from a swipe or from that item choice, checks the
 * menu item at the same index. The pages come from AdapterMainActivitys, built with this activity.
 */
package com.example.abhishekproject

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.example.abhishekproject.adopter.AdapterMainActivitys
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Hosts the four tabs (Home, Refer, Redeem, Profile) in a pager driven by the bottom navigation.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        WindowUtil.setWindowFlags(this)

        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        val chipNav = findViewById<BottomNavigationView>(R.id.chipNav)
        viewPager.adapter = AdapterMainActivitys(this)

        // Menu items in nav_manuu are in page order.
        chipNav.setOnItemSelectedListener { item ->
            val page = when (item.itemId) {
                // Any id other than the first three maps to page 3, so an unlisted item lands on
                // the last page.
                R.id.homeFragment -> 0
                R.id.referFragment -> 1
                R.id.redeemFragment -> 2
                else -> 3
            }
            viewPager.currentItem = page
            // Returning true lets the bar show the tapped item as selected.
            true
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Indexes the menu by page position, so the menu must have at least as many items
                // as the pager has pages.
                chipNav.menu.getItem(position).isChecked = true
            }
        })
    }
}
