/*
 * Supplies the four pages of a ViewPager2 hosted by the given activity, building a fresh fragment
 * for a position whenever the pager asks for one.
 */
package com.example.abhishekproject.adopter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.abhishekproject.fragment.HomeFragment
import com.example.abhishekproject.fragment.ProfileFragment
import com.example.abhishekproject.fragment.RedeemFragment
import com.example.abhishekproject.fragment.ReferFragment

class AdapterMainActivitys(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = 4     // define the number of fragments

    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 2 map to fixed pages, and the else branch covers position 3, the last of
        // the four counted above.
        return when (position) {
            0 -> HomeFragment()
            1 -> ReferFragment()
            2 -> RedeemFragment()
            else -> ProfileFragment()
        }
    }
}
