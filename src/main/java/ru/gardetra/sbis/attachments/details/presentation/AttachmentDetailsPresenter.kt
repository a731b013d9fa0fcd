/*
 * Defines the details view contract, a presenter that is also the actions grid's click handler,
 * its implementation and the error handler. attachView triggers load. The model is read on the io
 * scheduler and handled on the main thread in onModelLoaded, which either passes a lone standard
 * action to the caller's callback and closes, or shows file info, actions and signatures. A global
 * attachment event stream reloads the screen on a rename of this attachment and closes it on a
 * deletion. Signature refresh events re-request signatures. All Rx work is held in one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package ru.gardetra.sbis.attachments.details.presentation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.gardetra.sbis.attachments.AttachmentsPlugin
import ru.gardetra.sbis.attachments.R
import ru.gardetra.sbis.attachments.action.AttachmentAction
import ru.gardetra.sbis.attachments.base.data.event.AttachmentDeletedEvent
import ru.gardetra.sbis.attachments.base.data.event.AttachmentEventManager
import ru.gardetra.sbis.attachments.base.data.event.AttachmentRenamedEvent
import ru.gardetra.sbis.attachments.base.data.interactor.ReadAttachmentModelUseCase
import ru.gardetra.sbis.attachments.base.data.model.AttachmentFileModel
import ru.gardetra.sbis.attachments.decl.AllowedActionResolver
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentAppliedActionClickEvent
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentDetailsAppliedActionId
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentModelMapper
import ru.gardetra.sbis.attachments.details.presentation.viewmodel.AttachmentActionVM
import ru.gardetra.sbis.attachments.generated.DataRefreshedSignInfoCallback
import ru.gardetra.sbis.attachments.generated.SignFilter
import ru.gardetra.sbis.attachments.models.AttachmentModel
import ru.gardetra.sbis.attachments.models.action.AttachmentActionType
import ru.gardetra.sbis.attachments.models.id.equalsByLocalIds
import ru.gardetra.sbis.attachments.models.id.safeRequireLocalUuid
import ru.gardetra.sbis.attachments.signature_list.presentaton.viewmodel.SignatureVM
import ru.gardetra.sbis.attachments.ui.view.clickhandler.AttachmentActionClickHandler
import ru.gardetra.sbis.common.exceptions.ErrorHandler
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager
import ru.gardetra.sbis.mvp.presenter.AbstractBasePresenter
import ru.gardetra.sbis.mvp.presenter.BasePresenter

/** Экран реквизитов вложения. */
interface AttachmentDetailsView {

    /** Имя файла [fileName] и сведения о нём [info]. */
    fun showAttachment(fileName: String, info: String)

    /**
     * Replaces the shown signatures with [signatures]; an empty list clears them.
     */
    fun showSignatures(signatures: List<SignatureVM>)

    /** Действия [actions] над вложением [model]. */
    fun showActions(model: AttachmentModel, actions: List<AttachmentActionVM>)

    /** Ошибка загрузки [stub]. */
    fun showError(stub: StubViewContent)

    /**
     * Runs [action] through the view's action performer.
     */
    fun performAction(action: AttachmentAction)

    /** Экран ссылки на вложение. */
    fun showLink(blObjectName: String, model: AttachmentModel)

    /** Получатели зашифрованного вложения [model]. */
    fun showEncryptionParticipants(model: AttachmentModel)

    /**
     * Closes the screen after a deletion, a handled single action or an applied action that asks
     * for it.
     */
    fun close()
}

/**
 * Extends the click handler so the fragment can hand the presenter itself straight to the actions
 * grid.
 */
interface AttachmentDetailsPresenter : BasePresenter<AttachmentDetailsView>, AttachmentActionClickHandler

/**
 * Реквизиты вложения: сведения о файле, подписи и доступные действия. Переименование вложения в
 * другом месте обновляет экран, удаление закрывает его.
 */
class AttachmentDetailsPresenterImpl @Inject constructor(
    private val args: AttachmentDetailsArgs,
    private val allowedActionResolver: AllowedActionResolver,
    private val readAttachmentModel: ReadAttachmentModelUseCase,
    private val edoModelMapper: AttachmentModelMapper,
    private val signatureListCommand: BaseListObservableCommand<PagedListResult<SignatureVM>, SignFilter, DataRefreshedSignInfoCallback>,
    private val errorHandler: ErrorHandler<StubViewContent>,
    private val resourceProvider: ResourceProvider,
    subscriptionManager: SubscriptionManager
) : AbstractBasePresenter<AttachmentDetailsView, Unit>(subscriptionManager), AttachmentDetailsPresenter {

    /**
     * Holds the event subscription and every load and signature request; each call adds to it, and
     * all are disposed together in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Replaced on each successful load.
     */
    private var model: AttachmentFileModel? = null

    /**
     * Subscribed in init, before any view is attached, so events are caught for the presenter's
     * whole life. && binds tighter than ||: the filter passes a rename event whose id matches
     * args.id by local ids, or a delete event whose localIds contain this attachment's local uuid.
     * Delete closes the screen; rename reloads it.
     */
    init {
        disposables.add(
            AttachmentEventManager.eventSubject
                .filter { event ->
                    event is AttachmentRenamedEvent && event.id.equalsByLocalIds(args.id) ||
                        event is AttachmentDeletedEvent && args.id.localUuid in event.localIds
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event -> if (event is AttachmentDeletedEvent) mView?.close() else load() }
        )
        // A signature data-refresh event re-requests signatures even when no view is attached;
        // results reach the view only through mView.
        subscriptionManager.batch()
            .manage(null, signatureListCommand.subscribeDataRefreshedEvent { loadSignatures() })
            .subscribe()
    }

    /**
     * Each attach reloads, so a recreated view gets fresh data instead of a cached model.
     */
    override fun attachView(view: AttachmentDetailsView) {
        super.attachView(view)
        load()
    }

    /**
     * Disposing first stops callbacks that would reach mView after destruction.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * The result is cast to AttachmentFileModel. A failure is turned into stub content by
     * errorHandler and shown with showError.
     */
    private fun load() {
        disposables.add(
            readAttachmentModel.read(args.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onModelLoaded(it as AttachmentFileModel) }, { mView?.showError(errorHandler.getErrorData(it).content) })
        )
    }

    private fun onModelLoaded(loaded: AttachmentFileModel) {
        model = loaded
        val actions = actions(loaded)
        // Example: the resolver allows only LINK, the file is not encrypted and no applied action
        // is visible, so actions is [LINK] and single is LINK. With a callback set, callback(LINK)
        // runs and the screen closes without being shown. An applied action alone gives null here,
        // because its id is not an AttachmentActionType.
        val single = actions.singleOrNull()?.id as? AttachmentActionType
        val callback = args.singleActionAllowedCallback
        if (single != null && callback != null) {
            callback(single)
            mView?.close()
            return
        }
        // The size divided by 1024.0 fills the format string; for example 1536 gives 1.5. A null
        // size adds no size part.
        val size = loaded.size?.let { resourceProvider.getString(R.string.attachments_details_size, it / 1024.0) }
        // Empty parts are dropped before joining. Extension "pdf" with size 2048 gives "PDF, "
        // followed by the formatted 2.0. An empty extension with a null size gives "".
        mView?.showAttachment(loaded.fileName, listOfNotNull(loaded.extension.uppercase().ifEmpty { null }, size).joinToString(", "))
        mView?.showActions(loaded, actions)
        // Signatures are requested only when the model reports some; otherwise an empty list
        // clears rows from an earlier load.
        if (loaded.signsCount > 0) loadSignatures() else mView?.showSignatures(emptyList())
    }

    /**
     * The filter takes the local uuid of args.id.
     */
    private fun loadSignatures() {
        disposables.add(
            signatureListCommand.list(SignFilter(args.id.safeRequireLocalUuid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mView?.showSignatures(it.dataList) }, { mView?.showError(errorHandler.getErrorData(it).content) })
        )
    }

    /** Стандартные действия, которые разрешает [allowedActionResolver], и видимые для вложения прикладные. */
    private fun actions(model: AttachmentFileModel): List<AttachmentActionVM> {
        // STANDARD_ACTIONS order is kept. An action must pass the resolver. DELETE also needs a
        // delete service in args, and ENCRYPTION_PARTICIPANTS also needs an encrypted file. Only
        // DELETE gets the DANGER icon colour attribute.
        val standard = STANDARD_ACTIONS
            .filter { (type, _) -> isAllowed(type) }
            .filter { (type, _) -> type != AttachmentActionType.DELETE || args.attachmentDeleteService != null }
            .filter { (type, _) -> type != AttachmentActionType.ENCRYPTION_PARTICIPANTS || model.isEncrypted }
            .map { (type, icon) ->
                val danger = type == AttachmentActionType.DELETE
                AttachmentActionVM(type, icon, resourceProvider.getString(titles.getValue(type)), if (danger) DANGER else NORMAL)
            }
        // When the mapper returns null, no applied action is shown. Otherwise each applied
        // action's isVisible() predicate is tested on the mapped model.
        val edoModel = edoModelMapper.map(model)
        val applied = args.actions
            .filter { action -> edoModel != null && action.isVisible()(edoModel) }
            .map { AttachmentActionVM(it.id, it.icon, resourceProvider.getString(it.titleRes), it.iconColorRes, it.isSingleLine) }
        // Standard actions come first in the grid, followed by applied ones.
        return standard + applied
    }

    /**
     * FromActions allows only the types listed in its actions.
     */
    private fun isAllowed(type: AttachmentActionType) = when (val resolver = allowedActionResolver) {
        is AllowedActionResolver.AlwaysTrue -> true
        is AllowedActionResolver.AlwaysFalse -> false
        is AllowedActionResolver.FromActions -> type in resolver.actions
    }

    /**
     * Non-file models are ignored. DELETE does nothing without a delete service, and ids matching
     * no branch do nothing.
     */
    override fun onAttachmentActionClick(model: AttachmentModel, actionId: Any?) {
        val file = model as? AttachmentFileModel ?: return
        when (actionId) {
            AttachmentActionType.LINK -> mView?.showLink(args.blObjectName, model)
            AttachmentActionType.ENCRYPTION_PARTICIPANTS -> mView?.showEncryptionParticipants(model)
            AttachmentActionType.RENAME -> mView?.performAction(AttachmentAction.Rename(model.id, file.title))
            AttachmentActionType.DELETE -> args.attachmentDeleteService?.let {
                mView?.performAction(AttachmentAction.Delete(model.id, file.fileName, it))
            }
            AttachmentActionType.SIGN -> mView?.performAction(AttachmentAction.Sign(model.id, args.blObjectName))
            AttachmentActionType.GRANT_ACCESS -> mView?.performAction(AttachmentAction.GrantAccess(model.id, args.blObjectName))
            is AttachmentDetailsAppliedActionId -> args.actions.firstOrNull { it.id == actionId }?.let { action ->
                AttachmentsPlugin.appliedActionClicks.onNext(AttachmentAppliedActionClickEvent(action, model))
                if (action.closeScreensAfterClick) mView?.close()
            }
        }
    }

    /**
     * NORMAL and DANGER are theme attributes for icon colour, not resolved colours.
     */
    private companion object {
        val NORMAL = ru.gardetra.sbis.design.R.attr.iconColor
        val DANGER = ru.gardetra.sbis.design.R.attr.dangerIconColor

        /**
         * This order is the grid order of the standard actions. Each type here has a title in
         * titles, which getValue relies on.
         */
        val STANDARD_ACTIONS = listOf(
            AttachmentActionType.LINK to SbisMobileIcon.Icon.smi_attach,
            AttachmentActionType.RENAME to SbisMobileIcon.Icon.smi_navBarRename,
            AttachmentActionType.SIGN to SbisMobileIcon.Icon.smi_edit,
            AttachmentActionType.GRANT_ACCESS to SbisMobileIcon.Icon.smi_addParticipant,
            AttachmentActionType.ENCRYPTION_PARTICIPANTS to SbisMobileIcon.Icon.smi_office,
            AttachmentActionType.DELETE to SbisMobileIcon.Icon.smi_delete
        )

        val titles = mapOf(
            AttachmentActionType.LINK to R.string.attachments_link_label,
            AttachmentActionType.RENAME to R.string.attachments_to_rename,
            AttachmentActionType.SIGN to R.string.attachments_action_sign,
            AttachmentActionType.GRANT_ACCESS to R.string.attachments_action_grant_access,
            AttachmentActionType.ENCRYPTION_PARTICIPANTS to R.string.attachments_action_encryption_participants,
            AttachmentActionType.DELETE to R.string.attachments_action_delete
        )
    }
}

/** Ошибки экрана реквизитов: нет вложения или сети. */
class AttachmentDetailsErrorHandler @Inject constructor() : ErrorHandler<StubViewContent> {

    /**
     * Every error gets the same SBIS_ERROR stub content, with the exception message or "" when it
     * has none.
     */
    override fun getErrorData(exception: Throwable?) = ru.gardetra.sbis.common.exceptions.ErrorData(
        exception?.message.orEmpty(),
        ru.gardetra.sbis.design.stubview.StubViewCase.SBIS_ERROR.content
    )
}
