/*
 * Shows a scrolling list of APK entries, with each row filled from one ApkItem: its text fields,
 * its coin amount and a remote icon. onCreateViewHolder inflates item_apks rows, the view holder
 * looks up their views once, and bind refills them each time a row is reused. Tapping a row's
 * download area opens ApkDownloadActivity with the item's fields copied into intent extras.
 */
package com.example.abhishekproject.adopter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.abhishekproject.R
import com.example.abhishekproject.model.ApkItem
import com.example.abhishekproject.ui.ApkDownloadActivity

class ApkAdapter(private val apkItems: List<ApkItem>) : RecyclerView.Adapter<ApkAdapter.ApkViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApkViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_apks, parent, false)
        return ApkViewHolder(view)
    }

    override fun onBindViewHolder(holder: ApkViewHolder, position: Int) {
        val apkItem = apkItems[position]
        holder.bind(apkItem)
    }

    override fun getItemCount(): Int {
        return apkItems.size
    }

    inner class ApkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder, not on every bind, so a recycled row keeps reusing
         * these references.
         */
        private val imageView: ImageView = itemView.findViewById(R.id.icon_apk)
        private val titleView: TextView = itemView.findViewById(R.id.title)
        private val descriptionView: TextView = itemView.findViewById(R.id.shortdescription)
        private val providerView: TextView = itemView.findViewById(R.id.provider)
        private val categoryView: TextView = itemView.findViewById(R.id.category)
        private val coins: TextView = itemView.findViewById(R.id.amount)
        private val status: TextView = itemView.findViewById(R.id.status)
        private val downloadLinkLayout: RelativeLayout = itemView.findViewById(R.id.downloadlink)

        fun bind(apkItem: ApkItem) {
            titleView.text = apkItem.title
            // coins is turned into a string because handing a number to a TextView would make it
            // treat the number as a string resource id.
            coins.text = apkItem.coins.toString()
            status.text = apkItem.status
            providerView.text = apkItem.provider
            categoryView.text = apkItem.category
            descriptionView.text = apkItem.short_description

            val context = itemView.context
            // Glide shows the launcher icon while loading and again if the load fails, so a
            // recycled row shows that icon rather than an earlier row's image until its own image
            // arrives.
            Glide.with(context)
                .load(apkItem.image)
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round)
                .into(imageView)

            // A new listener is set on every bind and replaces the one from the row's previous
            // item, so a tap sends the item the row currently shows.
            downloadLinkLayout.setOnClickListener {
                // Extras go under fixed keys that the receiving activity has to read by the same
                // names, including package_name with its underscore.
                val intent = Intent(itemView.context, ApkDownloadActivity::class.java).apply {
                    putExtra("id", apkItem.id)
                    putExtra("image", apkItem.image)
                    putExtra("title", apkItem.title)
                    putExtra("shortDescription", apkItem.short_description)
                    putExtra("coins", apkItem.coins)
                    putExtra("downloadLink", apkItem.download_link)
                    putExtra("category", apkItem.category)
                    putExtra("provider", apkItem.provider)
                    putExtra("status", apkItem.status)
                    putExtra("package_name", apkItem.package_name)
                }
                itemView.context.startActivity(intent)
            }
        }
    }
}
