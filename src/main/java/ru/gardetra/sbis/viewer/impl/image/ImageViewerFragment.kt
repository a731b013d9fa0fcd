/*
 * Shows one image full screen. The ImageViewerArgs are read lazily from the fragment arguments,
 * and the kind of view created depends on the image source.
 */
package ru.gardetra.sbis.viewer.impl.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.viewer.decl.viewer.ImageBitmap
import ru.gardetra.sbis.viewer.decl.viewer.ImageUri
import ru.gardetra.sbis.viewer.decl.viewer.ImageViewerArgs

/** Просмотр изображения [viewerArgs] (из аргумента "viewer_args") на весь экран. */
open class ImageViewerFragment : Fragment() {

    /** Что показывать. */
    protected val viewerArgs: ImageViewerArgs by lazy {
        // Needs ImageViewerArgs under "viewer_args". If they are missing, the !! throws on first
        // use, in onCreateView.
        requireArguments().getParcelableUniversally(ARG_VIEWER_ARGS, ImageViewerArgs::class.java)!!
    }

    /**
     * An address goes to a Fresco SimpleDraweeView, which loads the URI itself, and a bitmap goes
     * to a plain ImageView. The when covers the sealed ImageSource, so any new source type must be
     * handled here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        when (val source = viewerArgs.imageSource) {
            is ImageUri -> SimpleDraweeView(requireContext()).apply { setImageURI(source.uri) }
            is ImageBitmap -> ImageView(requireContext()).apply { setImageBitmap(source.bitmap) }
        }.apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    private companion object {
        const val ARG_VIEWER_ARGS = "viewer_args"
    }
}
