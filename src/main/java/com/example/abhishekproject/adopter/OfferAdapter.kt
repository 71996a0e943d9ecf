/*
 * Lists redeemable offers and shows for each one how close the user's coin balance is to its price
 * and whether it can be claimed. onBindViewHolder fills in the text and image, derives a progress
 * percentage from userBalance, and sets the lock icon and background from the same comparison. The
 * offer list and the balance are shared adapter state, and updateOffers replaces both and then
 * rebinds every row. Tapping an affordable offer opens WithdrawActivity, and tapping any other
 * offer shows an error toast.
 */
package com.example.abhishekproject.adopter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.abhishekproject.R
import com.example.abhishekproject.model.Offer
import com.example.abhishekproject.ui.WithdrawActivity
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

/**
 * context serves for resources, Glide and starting activities, and the toast only appears when
 * context is an Activity.
 */
class OfferAdapter(
    var offers: List<Offer>,
    private val context: Context,
    private var userBalance: Double
) : RecyclerView.Adapter<OfferAdapter.OfferViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_offer, parent, false)
        return OfferViewHolder(view)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = offers[position]

        // Bind data to views
        holder.offerName.text = offer.offer_name
        holder.offerCoins.text = "${offer.offer_coins} Coins Needed"
        holder.offerCurrency.text = "${offer.offer_total_currency} ₹"

        // Load image using Glide
        val baseUrl = context.getString(R.string.base_url)
        // The image URL is the base_url string resource, followed by /uploads/ and then the
        // offer's image name.
        Glide.with(context)
            .load("${baseUrl}/uploads/${offer.offer_image}")
            .placeholder(R.drawable.placeholderimage)
            .into(holder.offerImage)

        // Calculate progress
        val progress = ((userBalance / offer.offer_coins) * 100).toInt().coerceAtMost(100)
        // Progress is balance over price as a percentage, truncated by toInt and capped at 100.
        // For example, 333 of 1000 coins gives 33, and 1500 of 1000 gives 150, which is cut to
        // 100.
        holder.progressBar.max = 100
        holder.progressBar.progress = progress

        // Set lock icon and layout background based on user balance
        if (userBalance >= offer.offer_coins) {
            // This branch runs when the balance equals or exceeds the price, so 500 coins against
            // a 500-coin offer counts as unlocked.
            holder.lockImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.csm_ic_unlock))
            holder.openLayout.background = ContextCompat.getDrawable(context, R.drawable.rounded_background)
        } else {
            holder.lockImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.csm_ic_lock))
            holder.openLayout.background = ContextCompat.getDrawable(context, R.drawable.btn_csm_cancel)
        }


        // The listener keeps the offer from this bind but checks userBalance again at tap time,
        // rather than relying on the lock state drawn at bind time.
        holder.clickLayout.setOnClickListener {
            // Check if user balance is sufficient
            if (userBalance >= offer.offer_coins) {
                // Proceed with the intent if balance is enough
                // Pass data to WithdrawActivity
                val intent = Intent(context, WithdrawActivity::class.java).apply {
                    // Only the name and the coin price are passed on to WithdrawActivity.
                    putExtra("offer_name", offer.offer_name)
                    putExtra("offer_coins", offer.offer_coins)
                }
                context.startActivity(intent)
            } else {
                // Show insufficient balance message
                showToast(context, "Insufficient balance for withdrawal", MotionToastStyle.ERROR)
            }
        }

    }

    override fun getItemCount(): Int = offers.size

    /**
     * The list and the balance are replaced together, then notifyDataSetChanged rebinds all rows
     * so that progress bars, lock icons and listeners follow the new balance.
     */
    fun updateOffers(newOffers: List<Offer>, balance: Double) {
        offers = newOffers
        userBalance = balance
        notifyDataSetChanged()
    }

    private fun showToast(context: Context, message: String, style: MotionToastStyle) {
        // With a non-Activity context this does nothing, so no message is shown, and the title
        // stays the same whatever style is passed.
        if (context is Activity) {
            MotionToast.createColorToast(
                context,
                message,
                "Error ☹️",
                style,
                MotionToast.GRAVITY_BOTTOM,
                MotionToast.LONG_DURATION,
                ResourcesCompat.getFont(context, R.font.helvetica_regular)
            )
        }
    }

    class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val offerName: TextView = itemView.findViewById(R.id.offer_name)
        val offerCoins: TextView = itemView.findViewById(R.id.offer_coins)
        val offerCurrency: TextView = itemView.findViewById(R.id.offer_total_currency)
        val offerImage: ImageView = itemView.findViewById(R.id.offer_image)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val lockImage: ImageView = itemView.findViewById(R.id.lockImage)
        val openLayout: LinearLayout = itemView.findViewById(R.id.open)
        val clickLayout: LinearLayout = itemView.findViewById(R.id.open_layout)
    }
}
