/*
 * Turns store messages into new screen states without side effects. Each message yields a copy of
 * the state in which exactly one field is replaced and the rest is kept.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.store

import com.arkivanov.mvikotlin.core.store.Reducer
import javax.inject.Inject
import ru.gardetra.sbis.disk.diskmain.files_picker.view.di.PickerFilesTabDIScope

/**
 * Редьюсер для формирования состояний экрана [PickerFilesTabFragment].
 */
@PickerFilesTabDIScope
internal class PickerFilesTabReducer @Inject constructor() :
    Reducer<PickerFilesTabStore.State, PickerFilesTabStore.Message> {

    /**
     * The when has no else branch, so it compiles only while these two cases cover every Message.
     * The smart cast then picks the matching private overload.
     */
    override fun PickerFilesTabStore.State.reduce(msg: PickerFilesTabStore.Message) =
        when (msg) {
            is PickerFilesTabStore.Message.OnSelectedFilesChanged -> reduce(msg)
            is PickerFilesTabStore.Message.OnScreenStateChanged -> reduce(msg)
        }

    /**
     * The selection is replaced wholesale from the message, not merged with the previous list.
     */
    private fun PickerFilesTabStore.State.reduce(msg: PickerFilesTabStore.Message.OnSelectedFilesChanged) =
        copy(selectedFiles = msg.selectedFiles)

    /**
     * Only screenState changes; the current selection survives the copy.
     */
    private fun PickerFilesTabStore.State.reduce(msg: PickerFilesTabStore.Message.OnScreenStateChanged) =
        copy(screenState = msg.screenState)
}
