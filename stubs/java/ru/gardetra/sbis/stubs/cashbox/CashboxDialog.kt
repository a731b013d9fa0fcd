// Stand-in for the dialogs and picker screens of the cashbox application that the receipt-line card opens:
// a title, a text and up to two buttons (a picker screen lists any number); a pressed button reports its
// action to the card that opened it (ContentActionHandler.onContentAction), as the cashbox's own dialogs do.
package ru.gardetra.sbis.stubs.cashbox

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler

/** Окно или экран кассы с кнопками, о нажатии которых узнаёт открывший его экран. */
class CashboxDialog : DialogFragment() {

    private val labels get() = requireArguments().getStringArrayList(LABELS_KEY).orEmpty()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext()).setTitle(args.getString(TITLE_KEY)).setMessage(args.getString(MESSAGE_KEY))
        labels.getOrNull(0)?.let { builder.setPositiveButton(it) { _, _ -> press(0) } }
        labels.getOrNull(1)?.let { builder.setNegativeButton(it) { _, _ -> press(1) } }
        return builder.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (showsDialog) return null
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(android.graphics.Color.WHITE)
            addView(TextView(context).apply { text = requireArguments().getString(TITLE_KEY) })
            labels.forEachIndexed { index, label ->
                addView(Button(context).apply {
                    text = label
                    setOnClickListener { press(index) }
                })
            }
        }
    }

    private fun press(index: Int) {
        val args = requireArguments()
        val handler = parentFragment as? ContentActionHandler
        handler?.onContentAction(args.getStringArrayList(ACTIONS_KEY)!![index], args.getBundle(DATA_KEY + index))
        if (showsDialog) dismissAllowingStateLoss() else parentFragmentManager.popBackStack()
    }

    companion object {
        private const val TITLE_KEY = "TITLE_KEY"
        private const val MESSAGE_KEY = "MESSAGE_KEY"
        private const val LABELS_KEY = "LABELS_KEY"
        private const val ACTIONS_KEY = "ACTIONS_KEY"
        private const val DATA_KEY = "DATA_KEY"

        /** Окно [title] с текстом [message] и кнопками: надпись, действие и данные действия. */
        fun newInstance(title: String, message: String?, vararg buttons: Triple<String, String, Bundle?>) =
            CashboxDialog().apply {
                arguments = bundleOf(
                    TITLE_KEY to title,
                    MESSAGE_KEY to message,
                    LABELS_KEY to ArrayList(buttons.map { it.first }),
                    ACTIONS_KEY to ArrayList(buttons.map { it.second })
                ).apply { buttons.forEachIndexed { index, button -> putBundle(DATA_KEY + index, button.third) } }
            }

        /** То же окно для карточки: показать его в переданном менеджере фрагментов. */
        fun dialog(title: String, message: String?, vararg buttons: Triple<String, String, Bundle?>) =
            SaleNomenclatureDataSource.Dialog { fragmentManager, _ ->
                newInstance(title, message, *buttons).show(fragmentManager, title)
            }
    }
}
