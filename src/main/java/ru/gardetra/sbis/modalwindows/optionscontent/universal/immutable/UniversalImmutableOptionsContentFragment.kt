/*
 * Shows a list dialog of captions and reports the integer paired with the tapped caption to the
 * parent fragment, or to the activity when there is no parent fragment.
 */
package ru.gardetra.sbis.modalwindows.optionscontent.universal.immutable

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Окно выбора одного из неизменяемых вариантов: выбранное значение получает [OptionListener]
 * родительского фрагмента (или активность).
 */
class UniversalImmutableOptionsContentFragment : DialogFragment() {

    /** Получатель выбранного варианта. */
    interface OptionListener {
        fun onOptionClick(optionValue: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The arguments must come from newInstance; without the values array this line throws.
        val values = args.getIntArray(VALUES)!!
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setItems(args.getStringArray(TITLES)) { _, which ->
                ((parentFragment ?: activity) as? OptionListener)?.onOptionClick(values[which])
            }
            .create()
    }

    companion object {
        private const val TITLE = "title"
        private const val TITLES = "titles"
        private const val VALUES = "values"

        /** Окно с заголовком [title] и вариантами [options]: подпись и значение. */
        fun newInstance(title: String?, options: List<Pair<String, Int>>) = UniversalImmutableOptionsContentFragment().apply {
            arguments = bundleOf(
                TITLE to title,
                TITLES to options.map { it.first }.toTypedArray(),
                VALUES to options.map { it.second }.toIntArray()
            )
        }
    }
}
