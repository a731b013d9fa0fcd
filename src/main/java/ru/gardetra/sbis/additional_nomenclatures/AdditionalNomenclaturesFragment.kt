/*
 * Builds a vertical list in code, with no layout file: a title line, then one text line per name.
 * newInstance stores the title and names in the arguments, and onCreateView reads them back each
 * time the view is created.
 */
package ru.gardetra.sbis.additional_nomenclatures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Блок дополнительных номенклатур: заголовок и названия позиций, по строке на позицию.
 */
internal class AdditionalNomenclaturesFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // Converts 16dp to pixels, dropping any fraction. For example, a density of 2.625 gives 42
        // px, so the sides get 42 px and the top and bottom get 21 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, padding / 2)
            addView(TextView(context).apply {
                text = args.getString(TITLE)
                // The one-argument setTextSize takes sp, so the title is 18sp.
                textSize = TITLE_SIZE
            })
            // Missing names give an empty list, so only the title line is shown; a missing title
            // leaves that line empty.
            args.getStringArrayList(NAMES).orEmpty().forEach { name ->
                addView(TextView(context).apply { text = name })
            }
        }
    }

    companion object {
        private const val TITLE = "ADDITIONAL_NOMENCLATURES_TITLE"
        private const val NAMES = "ADDITIONAL_NOMENCLATURES_NAMES"
        private const val TITLE_SIZE = 18f

        /** Блок с заголовком [title] и позициями [names]. */
        fun newInstance(title: String, names: ArrayList<String>) = AdditionalNomenclaturesFragment().apply {
            arguments = bundleOf(TITLE to title, NAMES to names)
        }
    }
}
