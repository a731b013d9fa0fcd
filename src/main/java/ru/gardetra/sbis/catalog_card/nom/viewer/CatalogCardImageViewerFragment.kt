/*
 * A full-screen image viewer whose only view is a drawee built in code. The image URL travels in
 * the fragment arguments, which newInstance sets.
 */
package ru.gardetra.sbis.catalog_card.nom.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.fresco_view.ShapedDraweeView
import ru.gardetra.sbis.fresco_view.util.extensions.setProgressiveImageURI

/**
 * Экран просмотра изображения номенклатуры во весь экран.
 */
class CatalogCardImageViewerFragment : Fragment() {

    /**
     * The view is the drawee itself, sized to fill its container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ShapedDraweeView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // requireArguments throws if the fragment was made without arguments, so it has to be
            // created through newInstance.
            setProgressiveImageURI(requireArguments().getString(IMAGE_URL_KEY))
        }

    companion object {
        /**
         * The arguments key under which newInstance stores the URL and onCreateView reads it.
         */
        private const val IMAGE_URL_KEY = "IMAGE_URL_KEY"

        /** Экран изображения [imageUrl]. */
        fun newInstance(imageUrl: String) = CatalogCardImageViewerFragment().apply {
            // Keeping the URL in arguments lets a fragment recreated by the system find it again.
            arguments = bundleOf(IMAGE_URL_KEY to imageUrl)
        }
    }
}
