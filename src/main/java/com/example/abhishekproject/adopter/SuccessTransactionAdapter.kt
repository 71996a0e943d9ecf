/*
 * Shows every transaction passed in, one row each, through the generated ItemTransactionBinding,
 * and colours the status label by outcome. Unlike TransactionAdapter it does no filtering, so a
 * position indexes the list directly.
 */
package com.example.abhishekproject.adopter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.abhishekproject.R
import com.example.abhishekproject.databinding.ItemTransactionBinding
import com.example.abhishekproject.model.Transaction

class SuccessTransactionAdapter(private val transactions: List<Transaction>) :
    RecyclerView.Adapter<SuccessTransactionAdapter.TransactionViewHolder>() {

    inner class TransactionViewHolder(private val binding: ItemTransactionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(transaction: Transaction) {
            binding.method.text = transaction.method
            binding.timestamp.text = transaction.timestamp
            // amount is assigned as it is, so it must already be text, and no currency sign or
            // number formatting is added here.
            binding.amount.text = transaction.amount
            binding.status.text = transaction.status

            // Set background based on status
            val isSuccess = transaction.status.equals("success", ignoreCase = true)
            if (isSuccess) {
                binding.status.setBackgroundResource(R.drawable.rounded_background)
            } else {
                binding.status.setBackgroundResource(R.drawable.btn_csm_email_login)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding = ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bind(transactions[position])
    }

    override fun getItemCount(): Int = transactions.size
}
