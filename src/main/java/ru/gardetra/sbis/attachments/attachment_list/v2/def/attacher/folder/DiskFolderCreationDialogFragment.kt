/*
 * Shows a confirmation popup that asks for a folder name and creates that folder on the disk
 * through DiskFolderCreationViewModel. newInstance fills the arguments bundle with an edit-text
 * content type, the list params and the button labels. The view model is built lazily from those
 * arguments and the plugin's DI controller. onCreateDialog starts listening to the view model's
 * state, and the positive button passes the entered name to createFolder. The dialog closes itself
 * on success and shows a toast on error, so newInstance must set the arguments before the view
 * model is first touched.
 */
package ru.gardetra.sbis.attachments.attachment_list.v2.def.attacher.folder

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.attachments.AttachmentsPlugin
import ru.gardetra.sbis.attachments.R
import ru.gardetra.sbis.attachments.action.InvalidSymbolsFilter
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams
import ru.gardetra.sbis.modalwindows.dialogalert.AlertContentType
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation

/**
 * Диалог создания папки на диске.
 */
internal class DiskFolderCreationDialogFragment : PopupConfirmation() {

    /**
     * The factory runs on first access to viewModel and reads the list params back from the
     * arguments. A fragment built without newInstance therefore fails on the !! or in
     * requireArguments. Because viewModels scopes the instance to this fragment, it outlives a
     * configuration change.
     */
    private val viewModel: DiskFolderCreationViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val attachmentController = AttachmentsPlugin.diComponent.attachmentController()
                return DiskFolderCreationViewModel(
                    attachmentController = attachmentController,
                    listParams = requireArguments().getParcelableUniversally(
                        LIST_PARAMS_KEY,
                        AttachmentListParams::class.java
                    )!!
                ) as T
            }
        }
    }

    init {
        setProcessEvents(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // StateFlow hands a new collector its current value, so a dialog recreated after a change
        // gets the last state again. A stored Success dismisses it at once, and a stored Error
        // shows its toast again. lifecycleScope runs on the main dispatcher, so dismiss and the
        // toast run on the main thread even though the state is set from an IO thread. Creating
        // and WaitingForInput are ignored.
        lifecycleScope.launch {
            viewModel.creationState.collect { state ->
                when (state) {
                    is DiskFolderCreationViewModel.CreationState.Success -> dismiss()
                    is DiskFolderCreationViewModel.CreationState.Error ->
                        Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
                    else -> Unit
                }
            }
        }

        return dialog
    }

    override fun onPositiveButtonClick() {
        // Only the EDIT_TEXT content type that newInstance sets is handled. A null input ends the
        // click without starting a request.
        if (contentType == AlertContentType.EDIT_TEXT) {
            val folderName = getInputTextAndHideKeyboard() ?: return
            viewModel.createFolder(folderName)
        }
    }

    companion object {

        private const val LIST_PARAMS_KEY = "list_params_key"

        /** Тэг диалога создания папки на диске. */
        internal const val TAG = "DISK_FOLDER_CREATION_DIALOG_TAG"

        /** Создать новый диалог. */
        fun newInstance(context: Context, listParams: AttachmentListParams): PopupConfirmation {
            val dialog = DiskFolderCreationDialogFragment()
            // A freshly built fragment has null arguments, so a new Bundle is used. Inside with,
            // this is that bundle, and it is attached in the step below.
            with(dialog.arguments ?: Bundle()) {
                putSerializable("DIALOG_CONTENT_TYPE_ARG", AlertContentType.EDIT_TEXT)
                putInt("DIALOG_EDIT_TEXT_INPUT_MAX_LENGTH_ARG", 125)
                putBoolean("DIALOG_EDIT_TEXT_CAN_NOT_BE_BLANK_ARG", true)
                putCharSequence(
                    "DIALOG_MESSAGE_ARG",
                    context.getString(R.string.attachments_dialog_create_folder_title)
                )
                putSerializable(
                    "DIALOG_EDIT_TEXT_FILTERS",
                    arrayListOf(InvalidSymbolsFilter())
                )
                putParcelable(LIST_PARAMS_KEY, listParams)
                dialog.arguments = this
            }
            dialog.requestPositiveButton(
                context.getString(R.string.attachments_dialog_button_create),
                false
            )
            dialog.requestNegativeButton(
                context.getString(ru.gardetra.sbis.common.R.string.dialog_button_cancel)
            )
            // Back presses and outside touches do not close the dialog. It closes through the
            // buttons or a Success state.
            dialog.isCancelable = false
            return dialog
        }
    }
}
