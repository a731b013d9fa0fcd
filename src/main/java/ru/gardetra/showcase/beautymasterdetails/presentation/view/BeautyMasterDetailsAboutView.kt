/*
 * Binds the About tab layout to its store. States are rendered on the main thread from the owner's
 * create until its destroy, and each render rebuilds the text fields and the photo strip from
 * scratch. Every gallery image becomes a numbered placeholder tile whose click sends
 * OnImageClicked, carrying its position and image, back to the store.
 */
package ru.gardetra.showcase.beautymasterdetails.presentation.view

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import ru.gardetra.sbis.mvi_extension.attachTo
import ru.gardetra.showcase.beautymasterdetails.R
import ru.gardetra.showcase.beautymasterdetails.contract.internal.about.BeautyMasterDetailsAboutStore
import ru.gardetra.showcase.beautymasterdetails.contract.internal.about.BeautyMasterDetailsAboutStore.GalleryImage
import ru.gardetra.showcase.beautymasterdetails.contract.internal.about.BeautyMasterDetailsAboutStore.Intent
import ru.gardetra.showcase.beautymasterdetails.contract.internal.about.BeautyMasterDetailsAboutStore.State

/**
 * View вкладки "О специалисте" [root]: показывает состояние [store], нажатое фото отдаёт ему.
 */
internal class BeautyMasterDetailsAboutView(
    root: View,
    private val store: BeautyMasterDetailsAboutStore,
    owner: LifecycleOwner
) {
    /**
     * findViewById returns null when the id is missing from the layout, and !! turns that into a
     * failure at construction rather than at the first render.
     */
    private val note: TextView = root.findViewById<TextView>(R.id.beauty_master_details_about_note)!!
    private val workTime: TextView = root.findViewById<TextView>(R.id.beauty_master_details_about_work_time)!!
    private val galleryTitle: View = root.findViewById<View>(R.id.beauty_master_details_about_gallery_title)!!
    private val gallery: LinearLayout = root.findViewById<LinearLayout>(R.id.beauty_master_details_about_gallery)!!

    init {
        // Dispatchers.Main.immediate renders without re-dispatching when the code already runs on
        // the main thread. The binding starts at the owner's ON_CREATE and stops at ON_DESTROY.
        bind(Dispatchers.Main.immediate) { store.states bindTo ::render }
            .attachTo(owner.lifecycle, BinderLifecycleMode.CREATE_DESTROY)
    }

    private fun render(state: State) {
        note.text = state.master.note
        // A blank workTime sets null text and leaves the field empty. Otherwise the value is
        // inserted into the formatted string resource.
        workTime.text = state.master.workTime.takeIf { it.isNotBlank() }
            ?.let { workTime.resources.getString(R.string.beauty_master_details_work_time, it) }
        galleryTitle.visibility = if (state.galleryImagesList.isEmpty()) View.GONE else View.VISIBLE
        // The strip is cleared before it is refilled, so each state shows only its own images and
        // no tiles remain from the previous list.
        gallery.removeAllViews()
        val size = gallery.resources.getDimensionPixelSize(ru.obnera.design.R.dimen.obnera_design_document_slider_item_size)
        // Tile labels start at 1: position 0 is shown as photo 1, while the intent still carries
        // position 0.
        state.galleryImagesList.forEachIndexed { position, image ->
            gallery.addView(TextView(gallery.context).apply {
                text = resources.getString(R.string.beauty_master_details_photo, position + 1)
                gravity = Gravity.CENTER
                setBackgroundColor(ContextCompat.getColor(context, R.color.beauty_master_details_photo))
                // Tiles are squares of the slider item size, with an end gap of one eighth of that
                // size in integer division. For example, a size of 100 px gives a 12 px gap.
                layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 8 }
                // The listener captures this render's position and image; the next state replaces
                // the tile along with its listener.
                setOnClickListener { store.accept(Intent.OnImageClicked(GalleryImage(position, image))) }
            })
        }
    }
}
