/*
 * Adapter with one full-size image page per URL. setData replaces the list and redraws every page,
 * and a tap on a page passes that page's URL to onClick.
 */
package ru.gardetra.sbis.catalog_card.nom.view.images

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Страницы слайдера: по изображению на ссылку; нажатие сообщает ссылку в [onClick].
 */
internal class NomImagesAdapter(private val onClick: (String) -> Unit) : RecyclerView.Adapter<NomImagesAdapter.Holder>() {

    /**
     * Starts empty, so the adapter shows no pages until setData is called.
     */
    private var urls: List<String> = emptyList()

    /** Показать изображения по ссылкам [images]. */
    fun setData(images: List<String>) {
        urls = images
        // Signals a full change, so every visible page is bound again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = urls.size

    /**
     * Each page is a drawee that fills its parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        SimpleDraweeView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    )

    /**
     * Rebinding sets a new click listener for the URL at this position, so a recycled holder
     * reports the image it now shows.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val url = urls[position]
        holder.image.setImageURI(url)
        holder.image.contentDescription = url
        holder.image.setOnClickListener { onClick(url) }
    }

    /** Страница с изображением. */
    class Holder(val image: SimpleDraweeView) : RecyclerView.ViewHolder(image)
}
