/*
 * Fills a carousel of slider cards, each showing a title, a description and an image fetched with
 * Glide. Each card's right-hand image acts as a link that opens the item's URL in an outside app.
 * Rows are inflated from item_slider and bound by position, one row per list element.
 */
package com.example.abhishekproject.adopter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.abhishekproject.R
import com.example.abhishekproject.model.SliderItem
import com.makeramen.roundedimageview.RoundedImageView

class SliderAdapter(private val sliderItems: List<SliderItem>) : RecyclerView.Adapter<SliderAdapter.SliderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_slider, parent, false)
        return SliderViewHolder(view)
    }

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        val sliderItem = sliderItems[position]
        holder.bind(sliderItem)
    }

    override fun getItemCount(): Int {
        return sliderItems.size
    }

    inner class SliderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.img)
        private val titleView: TextView = itemView.findViewById(R.id.title)
        private val descriptionView: TextView = itemView.findViewById(R.id.sub)
        private val rightImageView: RoundedImageView = itemView.findViewById(R.id.right)

        fun bind(sliderItem: SliderItem) {
            titleView.text = sliderItem.title
            descriptionView.text = sliderItem.description

            // The picture shown comes from imageUrl, while the tap target below opens image_url,
            // and these are two separate fields of SliderItem.
            Glide.with(itemView.context)
                .load(sliderItem.imageUrl)
                .into(imageView)

            rightImageView.setOnClickListener {
                // ACTION_VIEW with the parsed URI lets the system choose an app to handle it, such
                // as a browser for a web address.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sliderItem.image_url))
                itemView.context.startActivity(intent)
            }
        }
    }
}
