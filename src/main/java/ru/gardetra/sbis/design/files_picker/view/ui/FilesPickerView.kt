/*
 * Declares the picker view contract and an implementation that renders the tab titles as a row of
 * text views. The implementation reports tab clicks and cancel clicks as events. Factory builds a
 * view from the dialog's root view.
 */
package ru.gardetra.sbis.design.files_picker.view.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.MviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import ru.gardetra.sbis.design.files_picker.R

/** View окна выбора файлов: панель вкладок и отмена. */
interface FilesPickerView : MviView<FilesPickerView.Model, FilesPickerView.Event> {

    /**
     * @property titles названия вкладок
     * @property selected индекс выбранной вкладки
     */
    data class Model(val titles: List<String>, val selected: Int)

    sealed interface Event {
        data class TabClick(val index: Int) : Event
        object CancelClick : Event
    }

    /** Создаёт view по корню окна. */
    fun interface Factory {
        operator fun invoke(root: View): FilesPickerView
    }
}

/** [FilesPickerView] в разметке files_picker_v2_fragment корня [root]. */
class FilesPickerViewImpl(root: View) : BaseMviView<FilesPickerView.Model, FilesPickerView.Event>(), FilesPickerView {

    private val tabs: LinearLayout = root.findViewById(R.id.filesPickerTabPanelContainer)!!

    init {
        root.findViewById<View>(R.id.filesPickerHeaderCancelBtn)!!.setOnClickListener { dispatch(FilesPickerView.Event.CancelClick) }
    }

    override val renderer: ViewRenderer<FilesPickerView.Model> = object : ViewRenderer<FilesPickerView.Model> {
        override fun render(model: FilesPickerView.Model) {
            // Each render rebuilds all tab views from scratch, so the panel matches the model and
            // every listener carries its current index.
            tabs.removeAllViews()
            model.titles.forEachIndexed { index, title ->
                tabs.addView(TextView(tabs.context).apply {
                    text = title
                    setPadding(PADDING, PADDING, PADDING, PADDING)
                    // Only the tab whose index equals model.selected is marked; for example,
                    // selected 1 with three titles highlights the second.
                    isSelected = index == model.selected
                    setOnClickListener { dispatch(FilesPickerView.Event.TabClick(index)) }
                })
            }
        }
    }

    private companion object {
        /**
         * Raw pixel padding, applied on all four sides of each tab.
         */
        const val PADDING = 24
    }
}
