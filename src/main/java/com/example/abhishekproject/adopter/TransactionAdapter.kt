/*
 * Shows only the pending transactions from the list it receives, using the same row binding as
 * SuccessTransactionAdapter but with no status colouring.
 */
package com.example.abhishekproject.adopter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.abhishekproject.databinding.ItemTransactionBinding
import com.example.abhishekproject.model.Transaction

class TransactionAdapter(private val transactions: List<Transaction>) :
    RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    inner class TransactionViewHolder(private val binding: ItemTransactionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(transaction: Transaction) {
            binding.method.text = transaction.method
            binding.timestamp.text = transaction.timestamp
            binding.amount.text = transaction.amount
            binding.status.text = transaction.status
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding = ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // Positions index the filtered list, not transactions, so binding and the item count both
        // have to use filteredTransactions.
        holder.bind(filteredTransactions[position])
    }

    /**
     * The filter runs once when the adapter is built, and the match is exact and case-sensitive,
     * so Pending or PENDING rows are dropped. Later changes to the passed list are not picked up.
     */
    private val filteredTransactions = transactions.filter { it.status == "pending" }

    override fun getItemCount(): Int = filteredTransactions.size

}
