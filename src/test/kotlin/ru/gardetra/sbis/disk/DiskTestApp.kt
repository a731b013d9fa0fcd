package ru.gardetra.sbis.disk

import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.gardetra.sbis.design.FakeMediaStore
import ru.gardetra.sbis.design.files_picker.view.FilesPickerFragment
import ru.gardetra.sbis.design.gallery.R as GalleryR
import ru.gardetra.sbis.plugin_struct.feature.Feature
import timber.log.Timber

/** The app as the manifest starts it, for the disk tests. */
internal object DiskTestApp {

    val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    /** A feature that a plugin of the app publishes. */
    fun <F : Feature> feature(type: Class<F>): F = app.pluginManager.getFeature(type)!!

    /** Runs the main looper, with a pause for work of the background dispatchers. */
    fun idle() {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The visible texts under [view], in order, less the rows' action buttons. */
    fun texts(view: View): List<String> = buildList {
        fun visit(v: View) {
            if (!v.isShown) return
            if (v.id == ru.gardetra.sbis.attachments.ui.R.id.attachmentsui_vertical_item_actions) return
            if (v is TextView && v.text.isNotEmpty()) add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
        }
        visit(view)
    }

    /** Taps the shown text [text] under [view]: the nearest clickable view that holds it. */
    fun click(view: View, text: String) {
        var target: View = viewWithText(view, text) ?: throw AssertionError("No \"$text\" in ${texts(view)}")
        while (!target.isClickable) target = target.parent as? View ?: break
        target.performClick()
        idle()
    }

    /** The device's gallery for the files picker: two photos of the camera. */
    fun fillGallery() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        FakeMediaStore.fill(
            Triple(1L, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "Camera"),
            Triple(2L, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "Camera")
        )
    }

    /** Picks the gallery photo at [position] in the files picker window shown by [fragment]. */
    fun pickPhoto(fragment: Fragment, position: Int) {
        val window = fragment.childFragmentManager.findFragmentByTag(FilesPickerFragment.TAG) as FilesPickerFragment
        val tab = window.childFragmentManager.fragments.single().requireView()
        val media = tab.findViewById<RecyclerView>(GalleryR.id.gallery_list)!!
        media.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        media.layout(0, 0, 900, 2000)
        media.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        tab.findViewById<View>(GalleryR.id.gallery_add_button)!!.performClick()
        idle()
    }

    /** The errors that [block] reports through safeThrow (the release build logs them). */
    fun reportedErrors(block: () -> Unit): List<Throwable> {
        val errors = mutableListOf<Throwable>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (priority == Log.ERROR && t != null) errors += t
            }
        }
        Timber.plant(tree)
        try {
            block()
        } finally {
            Timber.uproot(tree)
        }
        return errors
    }

    /** The first shown view under [view] with the text [text]. */
    fun viewWithText(view: View, text: String): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewWithText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
