/*
 * Parcelable content creator for a dialog panel that shows a web page. The URL is kept as a
 * parcelized property and passed to the page fragment through its arguments; the fragment's
 * onCreateView builds a WebView and loads that URL.
 */
package ru.gardetra.sbis.login.obnera.auth.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable

/** Содержимое панели: веб-страница [url]. */
@Parcelize
internal class AuthWebViewContentCreator(private val url: String) : ContentCreatorParcelable {

    override fun createFragment(): Fragment = AuthWebPageFragment().apply { arguments = bundleOf(ARG_URL to url) }

    /** Фрагмент с веб-страницей из аргумента [ARG_URL]. */
    internal class AuthWebPageFragment : Fragment() {
        /**
         * The !! throws if the fragment has no ARG_URL argument; createFragment always sets it.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            WebView(inflater.context).apply { loadUrl(requireArguments().getString(ARG_URL)!!) }
    }

    private companion object {
        const val ARG_URL = "ARG_URL"
    }
}
