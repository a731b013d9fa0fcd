/*
 * Shows a confirmation dialog whose title, message, style and buttons are stored in the arguments
 * bundle, so it can be rebuilt from them after recreation. newInstance flattens the button models
 * into parallel arrays of ids, text resources and primary flags. onCreateDialog reads them back by
 * the same index and gives each button a free AlertDialog slot. A click sends that button's id to
 * the parent fragment when the parent is a ContentActionHandler.
 */
package ru.gardetra.sbis.catalog_common.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ru.gardetra.sbis.design.confirmation_dialog.ButtonModel
import ru.gardetra.sbis.design.confirmation_dialog.ConfirmationDialogStyle
import ru.gardetra.sbis.design.utils.ThemeUtil
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler

/**
 * Окно подтверждения каталога: нажатая кнопка закрывает окно и передаёт свой идентификатор
 * родительскому фрагменту, если он [ContentActionHandler].
 */
internal class CatalogConfirmationDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The style is stored as its ordinal and turned back into a value by indexing values().
        val style = ConfirmationDialogStyle.values()[args.getInt(STYLE_KEY)]
        val title = args.getString(TITLE_KEY)?.let { text ->
            SpannableString(text).apply {
                val color = ThemeUtil.getThemeColorInt(requireContext(), style.titleColorAttr)
                setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Missing arrays read as empty, which gives a dialog with no buttons. The three arrays are
        // indexed together, so they must have the same length.
        val ids = args.getStringArrayList(IDS_KEY).orEmpty()
        val texts = args.getIntArray(TEXTS_KEY) ?: IntArray(0)
        val primary = args.getBooleanArray(PRIMARY_KEY) ?: BooleanArray(0)
        val builder = AlertDialog.Builder(requireContext()).setTitle(title).setMessage(args.getString(CAUSE_KEY))
        // Основная кнопка ставится на место положительной, остальные — отрицательной и нейтральной.
        val free = mutableListOf(
            DialogInterface.BUTTON_POSITIVE,
            DialogInterface.BUTTON_NEGATIVE,
            DialogInterface.BUTTON_NEUTRAL
        )
        // sortedBy is stable, and false sorts before true, so primary buttons come first and the
        // rest keep their order. For example, flags [false, true, false] give the order 1, 0, 2,
        // so button 1 takes the positive slot.
        ids.indices.sortedBy { !primary[it] }.forEach { index ->
            val listener = DialogInterface.OnClickListener { _, _ ->
                (parentFragment as? ContentActionHandler)?.onContentAction(ids[index], null)
            }
            // Each button takes the next free slot. After three buttons, removeFirstOrNull returns
            // null, no branch matches, and any further buttons are not shown.
            when (free.removeFirstOrNull()) {
                DialogInterface.BUTTON_POSITIVE -> builder.setPositiveButton(texts[index], listener)
                DialogInterface.BUTTON_NEGATIVE -> builder.setNegativeButton(texts[index], listener)
                DialogInterface.BUTTON_NEUTRAL -> builder.setNeutralButton(texts[index], listener)
            }
        }
        return builder.create()
    }

    companion object {
        private const val TITLE_KEY = "TITLE_KEY"
        private const val CAUSE_KEY = "CAUSE_KEY"
        private const val STYLE_KEY = "STYLE_KEY"
        private const val IDS_KEY = "IDS_KEY"
        private const val TEXTS_KEY = "TEXTS_KEY"
        private const val PRIMARY_KEY = "PRIMARY_KEY"

        /** Окно с заголовком [title], пояснением [cause], стилем [style] и кнопками [buttons]. */
        fun newInstance(
            title: String?,
            cause: String?,
            style: ConfirmationDialogStyle,
            buttons: List<ButtonModel<String>>
        ) = CatalogConfirmationDialogFragment().apply {
            // Button texts are stored as an int array of string resource ids, which is what the
            // int overloads of setPositiveButton and the others take.
            arguments = bundleOf(
                TITLE_KEY to title,
                CAUSE_KEY to cause,
                STYLE_KEY to style.ordinal,
                IDS_KEY to ArrayList(buttons.map { it.id }),
                TEXTS_KEY to buttons.map { it.text }.toIntArray(),
                PRIMARY_KEY to buttons.map { it.isPrimary }.toBooleanArray()
            )
        }
    }
}
