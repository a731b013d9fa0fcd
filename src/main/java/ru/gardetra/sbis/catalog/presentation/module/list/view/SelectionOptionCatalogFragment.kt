/*
 * Shows the options passed to newInstance as a vertical list of tappable text rows in a bottom
 * sheet, and reports the tapped one. The options travel in the fragment arguments, so they survive
 * recreation of the sheet. onCreateView reads them back and builds one row per option. A tap goes
 * to the parent fragment when it implements the host contract.
 */
package ru.gardetra.sbis.catalog.presentation.module.list.view

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.gardetra.sbis.modalwindows.bottomsheet.BottomSheetOption

/**
 * Нижняя шторка выбора варианта добавления в каталог. Выбранный вариант получает родительский
 * экран, если он [SelectionOptionCatalogHostContract]; после выбора шторка закрывается.
 */
class SelectionOptionCatalogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Converts the 16 dp padding to pixels for this screen's density; at density 2.0 it
        // becomes 32 px on every side.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, OPTION_PADDING_DP, context.resources.displayMetrics).toInt()
        @Suppress("DEPRECATION")
        val options = requireArguments().getParcelableArrayList<BottomSheetOption>(OPTIONS_KEY).orEmpty()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            options.forEach { option ->
                addView(
                    TextView(context).apply {
                        // With an icon the row reads the icon character, two spaces and the title;
                        // without one it reads just the title.
                        text = option.icon?.let { "${it.character}  ${option.title}" } ?: option.title
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, OPTION_TEXT_SP)
                        setPadding(padding, padding, padding, padding)
                        setOnClickListener { onOptionClick(option) }
                    }
                )
            }
        }
    }

    private fun onOptionClick(option: BottomSheetOption) {
        (parentFragment as? SelectionOptionCatalogHostContract)?.onClickOptionMenu(option)
        // The sheet closes even when the parent is not a host and nobody receives the option.
        dismiss()
    }

    companion object {
        private const val OPTIONS_KEY = "OPTIONS_KEY"
        private const val OPTION_PADDING_DP = 16f
        private const val OPTION_TEXT_SP = 16f

        /** Шторка с вариантами [options]. */
        fun newInstance(options: ArrayList<BottomSheetOption>): SelectionOptionCatalogFragment =
            SelectionOptionCatalogFragment().apply {
                arguments = Bundle().apply { putParcelableArrayList(OPTIONS_KEY, options) }
            }
    }
}
