/*
 * Loads the consultation of a support conversation into the data dispatcher and handles the
 * toolbar menu. On attach it subscribes to dispatched data, storing each value in the view model
 * and showing it. It then supplies data only if the dispatcher holds none: from the view model
 * when a value was saved, otherwise by opening the consultation through the interactor. Menu
 * actions change the consultation, then re-read it and dispatch the result, so every subscriber
 * receives the new state.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.CRMConversationContract.CRMConversationViewContract
import ru.gardetra.sbis.communicator.crm.conversation.data.CRMCoreConversationInfo
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationData
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationOption
import ru.gardetra.sbis.communicator.crm.conversation.interactor.contract.CRMConversationInteractor
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.contracts.CRMConversationToolbarPresenterContract
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.dispatcher.CRMConversationDataDispatcher
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.viewmodel.CRMConversationViewModel
import ru.gardetra.sbis.communicator.crm.conversation.router.CRMConversationRouter
import ru.gardetra.sbis.communicator.design.R
import ru.gardetra.sbis.design.stubview.StubViewCase
import timber.log.Timber

/**
 * Презентер шапки переписки с поддержкой: открывает консультацию переписки [coreConversationInfo]
 * (после пересоздания экрана берёт её из [viewModel]), показывает её и выполняет действия её меню.
 */
internal class CRMConversationToolbarPresenter(
    private val interactor: CRMConversationInteractor,
    private val coreConversationInfo: CRMCoreConversationInfo,
    private val dataDispatcher: CRMConversationDataDispatcher,
    private val viewModel: CRMConversationViewModel,
    private val router: CRMConversationRouter
) : CRMConversationToolbarPresenterContract<CRMConversationViewContract> {

    private var view: CRMConversationViewContract? = null
    private val viewDisposables = CompositeDisposable()
    private val disposables = CompositeDisposable()

    override fun attachView(view: CRMConversationViewContract) {
        this.view = view
        // Saving each value in the view model lets a recreated screen restore the consultation
        // below without another open call.
        viewDisposables += dataDispatcher.conversationData.subscribe { data ->
            viewModel.conversationData = data
            this.view?.showConversationData(data)
        }
        // The subscription above is made first so that data dispatched below also passes through
        // it. When the dispatcher already holds data, nothing is loaded again.
        if (dataDispatcher.currentData != null) return
        val saved = viewModel.conversationData
        if (saved != null) {
            dataDispatcher.dispatch(saved)
        } else {
            // Held in disposables, not viewDisposables, so opening continues across detach. On
            // failure the service-unavailable stub is shown and message input is disabled.
            disposables += interactor.openConsultation(coreConversationInfo).subscribe(dataDispatcher::dispatch) { error ->
                Timber.w(error, "Conversation %s is not opened", coreConversationInfo)
                this.view?.showStub(StubViewCase.SERVICE_UNAVAILABLE.content)
                this.view?.setMessagePanelEnabled(false)
            }
        }
    }

    override fun detachView() {
        viewDisposables.clear()
        view = null
    }

    override fun onDestroy() = disposables.dispose()

    override fun onMenuClick() {
        // Options follow the data: a closed consultation offers only COPY_LINK, and an open one
        // offers all four actions.
        dataDispatcher.currentData?.let { view?.showOptions(CRMConversationOption.of(it)) }
    }

    override fun onOptionClick(option: CRMConversationOption) {
        val data = dataDispatcher.currentData ?: return
        val uuid = data.consultationUuid
        when (option) {
            CRMConversationOption.COMPLETE -> change(data, interactor.complete(uuid))
            CRMConversationOption.REASSIGN_TO_QUEUE -> change(data, interactor.reassignToQueue(uuid))
            CRMConversationOption.REQUEST_CONTACTS -> change(data, interactor.requestContacts(uuid))
            // The link is fetched by the interactor and copied through the router. A failure is
            // only logged.
            CRMConversationOption.COPY_LINK -> disposables += interactor.getLink(uuid).subscribe({ link ->
                router.copyLink(link)
                view?.showMessage(R.string.communicator_crm_link_copied)
            }, { Timber.w(it, "No link of %s", uuid) })
        }
    }

    /** Выполнить [action] над консультацией [data] и показать её заново. */
    private fun change(data: CRMConversationData, action: Completable) {
        // andThen subscribes to the re-read only after the action completes. If the action fails,
        // nothing is re-read and the error is only logged.
        disposables += action.andThen(interactor.readConsultation(data.consultationUuid))
            .subscribe(dataDispatcher::dispatch) { Timber.w(it, "Consultation %s is not changed", data.consultationUuid) }
    }
}
