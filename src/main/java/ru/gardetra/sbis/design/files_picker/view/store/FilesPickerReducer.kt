/*
 * Applies a tab-selection message by copying the state with the new selected index, so the list of
 * tabs stays unchanged across every selection.
 */
package ru.gardetra.sbis.design.files_picker.view.store

import com.arkivanov.mvikotlin.core.store.Reducer
import javax.inject.Inject
import ru.gardetra.sbis.design.files_picker.view.di.FilesPickerDIScope

/** Редьюсер окна выбора файлов: сообщение - индекс выбранной вкладки. */
@FilesPickerDIScope
class FilesPickerReducer @Inject constructor() : Reducer<FilesPickerStore.State, Int> {

    override fun FilesPickerStore.State.reduce(msg: Int): FilesPickerStore.State = copy(selected = msg)
}
