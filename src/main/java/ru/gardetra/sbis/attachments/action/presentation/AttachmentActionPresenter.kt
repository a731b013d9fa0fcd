/*
 * Drives user-confirmed actions on one attachment through an MVP view. `performAction` records the
 * action as pending and asks the view for the matching dialog or screen. The view then reports the
 * user's answer through a confirmed, rejected or completed callback, which clears the pending
 * action. Rename and delete run on the io scheduler behind a progress dialog and report their
 * outcome on the main thread. Two dialog providers build the delete confirmation and the
 * confirmation for app-local actions.
 */
package ru.gardetra.sbis.attachments.action.presentation

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle
import ru.gardetra.sbis.attachments.AttachmentsPlugin
import ru.gardetra.sbis.attachments.R
import ru.gardetra.sbis.attachments.action.AttachmentAction
import ru.gardetra.sbis.attachments.action.AttachmentLocalAction
import ru.gardetra.sbis.attachments.base.data.event.AttachmentEventManager
import ru.gardetra.sbis.attachments.base.data.event.AttachmentRenamedEvent
import ru.gardetra.sbis.attachments.generated.AttachmentController
import ru.gardetra.sbis.attachments.models.id.safeRequireLocalUuid
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.communication_decl.selection.recipient.RecipientSelectionConfig
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation
import ru.gardetra.sbis.mvp.presenter.AbstractBasePresenter
import ru.gardetra.sbis.mvp.presenter.BasePresenter

/** Интерфейс выполнения действий над вложением. */
interface AttachmentActionView {
    fun showErrorMessage(message: String)
    fun showSuccessMessage(message: String)
    fun showDeleteConfirmationDialog(question: String)
    fun showRenameDialog(currentName: String)
    fun showSigningDialog(appliedRedactionId: String, blObjectName: String)
    fun showProgressDialog()
    fun hideProgressDialog()
    fun showSelectionSubjectsScreen(config: RecipientSelectionConfig)
    fun showAttachmentLocalActionDialog(action: AttachmentLocalAction)
}

interface AttachmentActionPresenter : BasePresenter<AttachmentActionView> {
    fun performAction(action: AttachmentAction)
    fun onRenameConfirmed(newName: String)
    fun onRenameRejected()
    fun onDeleteConfirmed()
    fun onDeleteRejected()
    fun onSigningCompleted()
    fun onSigningRejected()
}

/**
 * Выполняет действия над вложением: переименование и удаление - после окна ввода и подтверждения,
 * подписание и доступ - экранами других модулей.
 */
class AttachmentActionPresenterImpl @Inject constructor(
    private val attachmentController: DependencyProvider<AttachmentController>,
    private val resourceProvider: ResourceProvider
) : AbstractBasePresenter<AttachmentActionView, Unit>(null), AttachmentActionPresenter {

    /**
     * Holds every running rename or delete so `onDestroy` can cancel them before they call back
     * into the view.
     */
    private val disposables = CompositeDisposable()

    /** Действие, ждущее ответа пользователя. */
    private var pending: AttachmentAction? = null

    override fun performAction(action: AttachmentAction) {
        // Without an attached view nothing can ask the user, so the action is dropped and
        // `pending` keeps its old value.
        val view = mView ?: return
        // A new call overwrites any earlier pending action. Answers are matched only by the type
        // of whatever is pending now. For Sign, a null `appliedId` reaches the dialog as an empty
        // string.
        pending = action
        when (action) {
            is AttachmentAction.Rename -> view.showRenameDialog(action.currentName)
            is AttachmentAction.Delete ->
                view.showDeleteConfirmationDialog(resourceProvider.getString(R.string.attachments_delete_question, action.name))
            is AttachmentAction.Sign -> view.showSigningDialog(action.id.appliedId.orEmpty(), action.blObjectName)
            is AttachmentAction.GrantAccess -> view.showSelectionSubjectsScreen(
                RecipientSelectionConfig(resourceProvider.getString(R.string.attachments_action_grant_access), action.id.toString())
            )
            is AttachmentAction.Local -> view.showAttachmentLocalActionDialog(action.action)
        }
    }

    override fun onRenameConfirmed(newName: String) {
        // The answer is ignored unless a Rename is pending, e.g. a rename reply while a Delete is
        // pending returns here and leaves `pending` untouched.
        val action = pending as? AttachmentAction.Rename ?: return
        pending = null
        // `pending` is already cleared, so a blank name or the unchanged name ends the action with
        // no call: renaming "a.txt" to "a.txt" does nothing.
        if (newName.isBlank() || newName == action.currentName) return
        run(Completable.fromAction {
            // `rename` returns an error object or null. A non-null result is thrown through
            // `error()` with its `errorMsg`, so `run` shows that text and the renamed event below
            // is not sent.
            attachmentController.get().rename(action.id.safeRequireLocalUuid(), newName)?.let { error(it.errorMsg) }
            AttachmentEventManager.eventSubject.onNext(AttachmentRenamedEvent(action.id, newName))
        }, R.string.attachments_rename_success)
    }

    override fun onDeleteConfirmed() {
        val action = pending as? AttachmentAction.Delete ?: return
        pending = null
        // `rxSingle` runs the suspending delete as a `Single`. Success needs an empty returned
        // list. A non-empty list becomes an `IllegalStateException` without a message, so `run`
        // shows the generic action error string.
        run(rxSingle { action.deleteService.delete(listOf(action.id.safeRequireLocalUuid())) }
            .flatMapCompletable { notDeleted -> if (notDeleted.isEmpty()) Completable.complete() else Completable.error(IllegalStateException()) },
            R.string.attachments_delete_success)
    }

    override fun onRenameRejected() {
        pending = null
    }

    override fun onDeleteRejected() {
        pending = null
    }

    /**
     * Signing happens on another screen. Here the pending action is only cleared and a success
     * message is shown, or nothing is shown when no view is attached.
     */
    override fun onSigningCompleted() {
        pending = null
        mView?.showSuccessMessage(resourceProvider.getString(R.string.attachments_sign_success))
    }

    override fun onSigningRejected() {
        pending = null
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /** Выполнить [operation] с окном прогресса; по успеху - сообщение [successRes], по ошибке - её текст. */
    private fun run(operation: Completable, successRes: Int) {
        mView?.showProgressDialog()
        // `doFinally` hides the progress dialog on success, error and disposal alike. An error
        // whose message is null or blank falls back to `attachments_action_error`.
        disposables.add(
            operation.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mView?.hideProgressDialog() }
                .subscribe(
                    { mView?.showSuccessMessage(resourceProvider.getString(successRes)) },
                    { mView?.showErrorMessage(it.message?.takeIf(String::isNotBlank) ?: resourceProvider.getString(R.string.attachments_action_error)) }
                )
        )
    }
}

/** Окно подтверждения удаления с вопросом [question]; ответ получает [listener]. */
internal class DeleteConfirmationDialogProvider(
    private val question: String,
    private val listener: PopupConfirmation.DialogYesNoWithTextListener
) {
    /**
     * The singleton component's context is used only for the button labels. The request code
     * identifies this dialog's answer to the fragment that receives it.
     */
    fun get(): DialogFragment {
        val context = AttachmentsPlugin.commonSingletonComponent.get().context
        return PopupConfirmation.newMessageInstance(DELETE_CONFIRMATION_DIALOG_REQUEST_CODE, question)
            .requestPositiveButton(context.getString(R.string.attachments_action_delete))
            .requestNegativeButton(context.getString(ru.gardetra.sbis.common.R.string.dialog_button_cancel))
            .setEventProcessingRequired(true)
    }

    companion object {
        /** Код запроса окна удаления; совпадает с кодом, который ждёт [AttachmentActionFragment]. */
        const val DELETE_CONFIRMATION_DIALOG_REQUEST_CODE = 2
    }
}

/** Окно подтверждения локального действия [action]: "да" выполняет его. */
internal class AttachmentLocalActionDialogProvider(private val action: AttachmentLocalAction) {
    fun get(): DialogFragment = LocalActionDialog().apply { arguments = Bundle().apply { putParcelable(ACTION_KEY, action) } }

    /** Окно локального действия. */
    class LocalActionDialog : DialogFragment() {
        /**
         * The untyped `getParcelable` form triggers the deprecation suppression.
         * `requireArguments` and `!!` fail at once if the dialog was created without the action
         * under `ACTION_KEY`. OK runs the action with the dialog's own context, and Cancel does
         * nothing.
         */
        @Suppress("DEPRECATION")
        override fun onCreateDialog(savedInstanceState: Bundle?) = requireArguments().getParcelable<AttachmentLocalAction>(ACTION_KEY)!!.let { action ->
            androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setMessage(action.title)
                .setPositiveButton(android.R.string.ok) { _, _ -> action.execute(requireContext()) }
                .setNegativeButton(ru.gardetra.sbis.common.R.string.dialog_button_cancel, null)
                .create()
        }
    }

    private companion object {
        const val ACTION_KEY = "attachment_local_action"
    }
}
