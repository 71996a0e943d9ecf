/*
 * Inflates the withdraw layout and fills its recyclerViewsuccess list through the shared
 * showTransactions, using getSuccessTransactions and SuccessTransactionAdapter's constructor.
 * Loading, the stored email and the empty-body case therefore behave as in TransactionFragment.
 */
package com.example.abhishekproject.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.abhishekproject.R
import com.example.abhishekproject.adopter.SuccessTransactionAdapter
import com.example.abhishekproject.api.ApiService

/**
 * WITHDRAW tab: all of the signed-in user's withdrawals, the successful ones marked.
 */
class WithdrawFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_withdraw, container, false)
        showTransactions(view.findViewById(R.id.recyclerViewsuccess), ApiService::getSuccessTransactions, ::SuccessTransactionAdapter)
        return view
    }
}
