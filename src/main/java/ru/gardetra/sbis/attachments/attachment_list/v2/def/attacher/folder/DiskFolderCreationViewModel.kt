/*
 * Tracks folder creation as a StateFlow that starts at WaitingForInput. createFolder sets Creating
 * synchronously, then calls the controller on Dispatchers.IO. It publishes Success or Error
 * depending on whether error details came back. The dialog fragment only reads creationState and
 * calls createFolder.
 */
package ru.gardetra.sbis.attachments.attachment_list.v2.def.attacher.folder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams
import ru.gardetra.sbis.attachments.generated.AttachmentController
import ru.gardetra.sbis.common.data.DependencyProvider

/**
 * ViewModel для создания папки на диске.
 *
 * @param attachmentController провайдер для [AttachmentController].
 * @param listParams            параметры списка вложений.
 */
internal class DiskFolderCreationViewModel(
    private val attachmentController: DependencyProvider<AttachmentController>,
    private val listParams: AttachmentListParams,
) : ViewModel() {

    /**
     * A mutable backing flow stays private, and only the read-only StateFlow view is exposed.
     */
    private val _creationState = MutableStateFlow<CreationState>(CreationState.WaitingForInput)
    val creationState: StateFlow<CreationState> get() = _creationState

    /** Создать папку [folderName]. */
    fun createFolder(folderName: String) {
        // StateFlow drops a value equal to the current one. Setting Creating first means a second
        // Error with the same message still reaches collectors, for example Error("x") → Creating
        // → Error("x").
        _creationState.value = CreationState.Creating
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. The
        // controller is fetched from its provider on each call.
        viewModelScope.launch(Dispatchers.IO) {
            val commandErrorDetails = attachmentController.get().createFolder(
                listParams.blObjectName,
                listParams.entityId,
                folderName
            )
            // A null result means success. For example, createFolder("Docs") moves Creating →
            // Success, while non-null details become Error(errorMsg).
            _creationState.value = commandErrorDetails?.let { errorDetails ->
                CreationState.Error(errorDetails.errorMsg)
            } ?: CreationState.Success
        }
    }

    /** Состояние создания папки. */
    internal sealed interface CreationState {

        /** В процессе создания. */
        object Creating: CreationState

        /** Успешное выполнение. */
        object Success: CreationState

        /** Ожидание ввода пользователя. */
        object WaitingForInput : CreationState

        /** Ошибка создания. */
        data class Error(val message: String): CreationState
    }
}
