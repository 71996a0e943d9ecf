/*
 * Supplies the two pages of the transaction screen's pager: a TransactionFragment at position 0
 * and a WithdrawFragment at position 1.
 */
package com.example.abhishekproject.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.abhishekproject.fragment.TransactionFragment
import com.example.abhishekproject.fragment.WithdrawFragment

class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * This count must match the two tab labels set in TransActivity.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Any position outside 0..1 falls back to the transaction page.
        return when (position) {
            0 -> TransactionFragment()
            1 -> WithdrawFragment()
            else -> TransactionFragment()
        }
    }
}
