/*
 * Defines the gallery view contract and its implementation over the inflated screen layout: a row
 * of album items, a three-column grid of the shown album's media, and add and cancel buttons. Each
 * render rebuilds the album row and resets the grid adapter from the model. Clicks on albums,
 * media and buttons are dispatched as events. A media cell's number is its URI's place in the
 * selected list, so files show 1, 2, 3 in the order they were marked.
 */
package ru.gardetra.sbis.design.gallery.impl.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.MviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import ru.gardetra.sbis.design.gallery.R
import ru.gardetra.sbis.design.gallery.impl.GalleryAlbum
import ru.gardetra.sbis.design.gallery.impl.GalleryMedia

/** View экрана галереи: альбомы, сетка снимков и видео альбома, кнопки добавления и отмены. */
interface GalleryView : MviView<GalleryView.Model, GalleryView.Event> {

    /**
     * @property albums альбомы
     * @property album показанный альбом
     * @property selected URI отмеченных файлов по порядку отметки
     */
    data class Model(val albums: List<GalleryAlbum>, val album: GalleryAlbum?, val selected: List<String>)

    sealed interface Event {
        data class AlbumClick(val album: GalleryAlbum) : Event
        data class MediaClick(val media: GalleryMedia) : Event
        object AddClick : Event
        object CancelClick : Event
    }
}

/** [GalleryView] в разметке design_gallery_fragment_main корня [root]. */
class GalleryViewImpl(root: View) : BaseMviView<GalleryView.Model, GalleryView.Event>(), GalleryView {

    /**
     * The !! calls make construction fail at once if the layout lacks any of these views.
     */
    private val albums: LinearLayout = root.findViewById(R.id.gallery_album_selector)!!
    private val addButton: Button = root.findViewById(R.id.gallery_add_button)!!
    private val adapter = MediaAdapter()

    init {
        root.findViewById<RecyclerView>(R.id.gallery_list)!!.let {
            it.layoutManager = GridLayoutManager(root.context, SPAN_COUNT)
            it.adapter = adapter
        }
        addButton.setOnClickListener { dispatch(GalleryView.Event.AddClick) }
        root.findViewById<View>(R.id.gallery_cancel_button)!!.setOnClickListener { dispatch(GalleryView.Event.CancelClick) }
    }

    /**
     * Every model goes straight to show, with no diffing of its own.
     */
    override val renderer: ViewRenderer<GalleryView.Model> = object : ViewRenderer<GalleryView.Model> {
        override fun render(model: GalleryView.Model) = show(model)
    }

    private fun show(model: GalleryView.Model) {
        // Album items are removed and inflated again on each render, so their listeners and
        // selection marks always match the latest model.
        albums.removeAllViews()
        model.albums.forEach { album ->
            val item = LayoutInflater.from(albums.context).inflate(R.layout.design_gallery_album_item, albums, false)
            item.findViewById<TextView>(R.id.gallery_album_name)!!.text = album.name
            // Selection uses data-class equality with the shown album, so an equal album from a
            // reloaded list still matches.
            item.isSelected = album == model.album
            item.setOnClickListener { dispatch(GalleryView.Event.AlbumClick(album)) }
            albums.addView(item)
        }
        val count = model.selected.size
        // Example: two selected URIs give an enabled button with " (2)" after its title, while
        // zero selected gives a disabled button with the plain title.
        addButton.isEnabled = count > 0
        addButton.text = addButton.context.getString(R.string.design_gallery_button_add_title) + if (count > 0) " ($count)" else ""
        // With no album yet, the grid is emptied.
        adapter.update(model.album?.media.orEmpty(), model.selected)
    }

    private inner class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var media = emptyList<GalleryMedia>()
        private var selected = emptyList<String>()

        /**
         * Replaces both lists and redraws every cell, since a change in selection can renumber any
         * of them.
         */
        fun update(media: List<GalleryMedia>, selected: List<String>) {
            this.media = media
            this.selected = selected
            notifyDataSetChanged()
        }

        override fun getItemCount() = media.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.design_gallery_media_item, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = media[position]
            // indexOf gives -1 for an unmarked URI, so number is 0 and the cell shows no number.
            // Otherwise it is the 1-based order of marking; for example, the second file marked
            // shows 2.
            val number = selected.indexOf(item.uri) + 1
            holder.itemView.findViewById<ImageView>(R.id.gallery_item_container)!!.setImageURI(android.net.Uri.parse(item.uri))
            holder.itemView.findViewById<TextView>(R.id.gallery_item_selector)!!.text = if (number > 0) "$number" else ""
            holder.itemView.isSelected = number > 0
            // The listener captures this bind's item, so a recycled holder reports the media it
            // currently shows.
            holder.itemView.setOnClickListener { dispatch(GalleryView.Event.MediaClick(item)) }
        }
    }

    private companion object {
        /**
         * Number of columns in the media grid.
         */
        const val SPAN_COUNT = 3
    }
}
