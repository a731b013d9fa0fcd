/*
 * Retained fragment that serves as the view for AttachmentActionPresenter and as the entry point
 * for attachment actions, which it forwards to the presenter. The presenter decides what to show,
 * and the fragment turns those requests into popup notifications, a progress dialog, child dialog
 * fragments or a started activity. Answers from the rename and delete dialogs come back through
 * DialogYesNoWithTextListener and are told apart by request code. Signing outcomes come back
 * through AttachmentsSigningProcessListener. Each answer is routed to a matching presenter method.
 * The presenter comes from a new Dagger component built on AttachmentsPlugin.diComponent and is
 * attached to this view every time a view is created.
 */
package ru.gardetra.sbis.attachments.action.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.gardetra.sbis.attachment.signing.decl.AttachmentsSigningProcessListener
import ru.gardetra.sbis.attachments.AttachmentsPlugin
import ru.gardetra.sbis.attachments.R
import ru.gardetra.sbis.attachments.action.AttachmentAction
import ru.gardetra.sbis.attachments.action.AttachmentActionPerformer
import ru.gardetra.sbis.attachments.action.AttachmentLocalAction
import ru.gardetra.sbis.attachments.action.InvalidSymbolsFilter
import ru.gardetra.sbis.attachments.action.di.DaggerAttachmentActionDIComponent
import ru.gardetra.sbis.attachments.base.presentation.addFragment
import ru.gardetra.sbis.base_components.util.DialogUtil
import ru.gardetra.sbis.common.util.safeThrow
import ru.gardetra.sbis.communication_decl.selection.recipient.RecipientSelectionConfig
import ru.gardetra.sbis.design.utils.isDebug
import ru.gardetra.sbis.design_notification.SbisPopupNotification
import ru.gardetra.sbis.design_notification.popup.SbisPopupNotificationStyle
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation.DialogYesNoWithTextListener
import ru.gardetra.sbis.modalwindows.dialogalert.SerializableInputFilter
import ru.gardetra.sbis.mvp.presenter.BasePresenterFragment
import timber.log.Timber

/**
 * Фрагмент, предоставляющий интерфейс по выполнению [AttachmentAction] на вложением.
 */
internal class AttachmentActionFragment : BasePresenterFragment<AttachmentActionView, AttachmentActionPresenter>(),
    AttachmentActionView,
    AttachmentActionPerformer,
    DialogYesNoWithTextListener,
    AttachmentsSigningProcessListener {

    companion object {
        /**
         * Request codes let onYes and onNo tell the rename dialog from the delete confirmation, so
         * the two values must stay distinct.
         */
        private const val RENAME_DIALOG_REQUEST_CODE = 1
        private const val DELETE_CONFIRMATION_DIALOG_REQUEST_CODE = 2

        /**
         * Tags under which the child dialogs are added to childFragmentManager.
         */
        private const val ATTACHMENT_LOCAL_ACTION_FRAGMENT_TAG = "attachment_local_action_fragment_tag"
        private const val DELETE_CONFIRMATION_DIALOG_TAG = "delete_confirmation_dialog_tag"
        private const val RENAME_DIALOG_TAG = "rename_dialog_tag"
        private const val SIGNING_DIALOG_TAG = "signing_fragment_tag"
    }


    //region LifeCycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes instead of recreating it, so
        // the same presenter outlives the recreated view.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The presenter is attached on every view creation, so after a view is recreated it talks
        // to the new view.
        presenter.attachView(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    //endregion

    //region Features

    override fun inject() = Unit

    /**
     * Each call builds a fresh action component on top of the plugin-wide component and takes the
     * scoped presenter from it.
     */
    override fun createPresenter() = DaggerAttachmentActionDIComponent.factory()
        .create(AttachmentsPlugin.diComponent)
        .attachmentActionPresenter

    override fun getPresenterView(): AttachmentActionView = this

    //endregion

    //region AttachmentActionView

    override fun showErrorMessage(message: String) {
        SbisPopupNotification.push(SbisPopupNotificationStyle.ERROR, message)
    }

    override fun showSuccessMessage(message: String) {
        SbisPopupNotification.push(SbisPopupNotificationStyle.SUCCESS, message)
    }

    override fun showDeleteConfirmationDialog(question: String) {
        childFragmentManager.addFragment(DELETE_CONFIRMATION_DIALOG_TAG) {
            DeleteConfirmationDialogProvider(question, this).get()
        }
    }

    override fun showRenameDialog(currentName: String) {
        childFragmentManager.addFragment(RENAME_DIALOG_TAG) {
            // The dialog uses the rename request code, so its positive answer reaches onYes and is
            // passed to the presenter as the new name. The current name is prefilled, input is
            // limited to a single line of 125 characters, and InvalidSymbolsFilter screens the
            // typed text.
            PopupConfirmation.newEditTextInstance(
                RENAME_DIALOG_REQUEST_CODE,
                currentName,
                null,
                title = getString(R.string.attachments_rename_dialog_title),
                maxLength = 125,
                isSingleLine = true,
                requestFocus = true,
                inputFilters = arrayListOf<SerializableInputFilter>(InvalidSymbolsFilter())
            )
                .requestPositiveButton(getString(R.string.attachments_to_rename), false)
                .requestNegativeButton(getString(ru.gardetra.sbis.common.R.string.dialog_button_cancel))
                .setEventProcessingRequired(true)
                .apply {
                    // A non-cancelable dialog cannot be dismissed by back press or outside touch,
                    // so it ends only through a button, which means through onYes or onNo.
                    isCancelable = false
                }
        }
    }

    override fun showSigningDialog(appliedRedactionId: String, blObjectName: String) {
        // The signing provider is optional. Without it, a debug build throws, while a release
        // build logs and returns without opening a dialog, so the presenter then gets no signing
        // callback.
        val attachmentsSigningProvider = AttachmentsPlugin.diComponent.attachmentsSigningProvider
        if (attachmentsSigningProvider == null) {
            // В отладочной сборке падаем, в релизной только логируем
            val exception = IllegalStateException("Required value was null")
            if (isDebug()) throw exception
            Timber.e(exception)
            return
        }
        childFragmentManager.addFragment(SIGNING_DIALOG_TAG) {
            // Only the single applied redaction id is wrapped in a list for the signing screen.
            attachmentsSigningProvider.getAttachmentsSigningFragment(
                blObjectName = blObjectName,
                appliedRedactionIds = listOf(appliedRedactionId),
                withTransparentToolbar = true
            )
        }
    }

    override fun showProgressDialog() {
        DialogUtil.showProgressDialog(requireContext(), childFragmentManager)
    }

    override fun hideProgressDialog() {
        DialogUtil.hideProgressDialog(childFragmentManager)
    }

    override fun showSelectionSubjectsScreen(config: RecipientSelectionConfig) {
        // Recipient selection is an optional feature. When it is absent the call goes to
        // safeThrow; otherwise the intent built from config is started as an activity.
        when (val provider = AttachmentsPlugin.recipientSelectionFeatureProvider?.get()) {
            null -> safeThrow(IllegalStateException("Unexpected call showSelectionSubjectsScreen, RecipientSelectionProvider not found"))
            else -> startActivity(provider.getRecipientSelectionIntent(requireContext(), config))
        }
    }


    override fun showAttachmentLocalActionDialog(action: AttachmentLocalAction) {
        childFragmentManager.addFragment(ATTACHMENT_LOCAL_ACTION_FRAGMENT_TAG) {
            AttachmentLocalActionDialogProvider(action).get()
        }
    }

    //endregion

    //region DialogYesNoWithTextListener

    override fun onYes(requestCode: Int, text: String?) {
        when (requestCode) {
            // A rename confirmed with null text returns early, so the presenter is notified of
            // neither confirmation nor rejection.
            RENAME_DIALOG_REQUEST_CODE -> presenter.onRenameConfirmed(text ?: return)
            DELETE_CONFIRMATION_DIALOG_REQUEST_CODE -> presenter.onDeleteConfirmed()
            else -> error("Unexpected request code $requestCode")
        }
    }

    override fun onNo(requestCode: Int, text: String?) {
        // The entered text is ignored on rejection; only the request code selects the presenter
        // method.
        when (requestCode) {
            RENAME_DIALOG_REQUEST_CODE -> presenter.onRenameRejected()
            DELETE_CONFIRMATION_DIALOG_REQUEST_CODE -> presenter.onDeleteRejected()
            else -> error("Unexpected request code $requestCode")
        }
    }

    //endregion

    override fun performAction(action: AttachmentAction) {
        // Entry point for actions requested from outside through AttachmentActionPerformer.
        presenter.performAction(action)
    }

    /**
     * Signing success and failure are reported to the presenter as completion and rejection
     * respectively.
     */
    override fun onAttachmentsSignDone() {
        presenter.onSigningCompleted()
    }

    override fun onAttachmentsSignFailed() {
        presenter.onSigningRejected()
    }
}
