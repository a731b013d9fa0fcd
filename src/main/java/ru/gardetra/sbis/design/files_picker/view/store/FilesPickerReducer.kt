package ru.gardetra.sbis.design.files_picker.view.store

import com.arkivanov.mvikotlin.core.store.Reducer

/** Редьюсер окна выбора файлов: сообщение - индекс выбранной вкладки. */
class FilesPickerReducer : Reducer<FilesPickerStore.State, Int> {

    override fun FilesPickerStore.State.reduce(msg: Int): FilesPickerStore.State = copy(selected = msg)
}
