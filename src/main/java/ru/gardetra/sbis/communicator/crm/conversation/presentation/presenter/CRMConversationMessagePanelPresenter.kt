/*
 * Drives the message input panel of a support conversation from the data dispatcher. On attach it
 * subscribes to dispatched consultation data to enable input and show the rating panel, and it
 * queries quick replies per channel. Send and rate read the dispatcher's current data. After a
 * rating, the consultation is re-read and dispatched, so subscribers see the new state.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter

import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.communicator.crm.conversation.R
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.CRMConversationContract.CRMConversationViewContract
import ru.gardetra.sbis.communicator.crm.conversation.data.CRMCoreConversationInfo
import ru.gardetra.sbis.communicator.crm.conversation.interactor.contract.CRMConversationInteractor
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.contracts.CRMConversationMessagePanelPresenterContract
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.dispatcher.CRMConversationDataDispatcher
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.viewmodel.CRMConversationViewModel
import ru.gardetra.sbis.communicator.design.R as DesignR
import timber.log.Timber

/**
 * Презентер панели ввода переписки с поддержкой: в открытую консультацию пишут сообщения (в том
 * числе быстрыми ответами, если они есть в её канале), завершённую и неоценённую предлагают оценить -
 * если переписка [coreConversationInfo] это разрешает.
 */
internal class CRMConversationMessagePanelPresenter(
    private val interactor: CRMConversationInteractor,
    private val coreConversationInfo: CRMCoreConversationInfo,
    private val dataDispatcher: CRMConversationDataDispatcher,
    @Suppress("UNUSED_PARAMETER") viewModel: CRMConversationViewModel
) : CRMConversationMessagePanelPresenterContract<CRMConversationViewContract> {

    private var view: CRMConversationViewContract? = null
    /**
     * Cleared on detach so view subscriptions can be added again on the next attach. The separate
     * disposables hold sends and ratings, which outlive detach and end only on destroy.
     */
    private val viewDisposables = CompositeDisposable()
    private val disposables = CompositeDisposable()

    override fun attachView(view: CRMConversationViewContract) {
        this.view = view
        // For example, an editable conversation with showRating set and data that is closed and
        // not rated gets a disabled input and a visible rating panel.
        viewDisposables += dataDispatcher.conversationData.subscribe { data ->
            this.view?.setMessagePanelEnabled(coreConversationInfo.isEditable && !data.isClosed)
            this.view?.showRatePanel(coreConversationInfo.showRating && data.needsRating)
        }
        // distinctUntilChanged repeats the query only when the channel changes. An error from
        // hasQuickReplies is logged and ends this chain until the next attach.
        viewDisposables += dataDispatcher.conversationData.map { it.channelUuid }.distinctUntilChanged()
            .flatMapSingle(interactor::hasQuickReplies)
            .subscribe({ this.view?.setQuickRepliesAvailable(it) }, { Timber.w(it, "No quick replies") })
    }

    override fun detachView() {
        viewDisposables.clear()
        view = null
    }

    override fun onDestroy() = disposables.dispose()

    override fun onSendClick(text: String) {
        val data = dataDispatcher.currentData ?: return
        // Blank text, a closed consultation or a non-editable conversation make the click do
        // nothing. Otherwise the text is sent trimmed, so " hi " goes out as "hi", and the field
        // is cleared only on success.
        if (text.isBlank() || data.isClosed || !coreConversationInfo.isEditable) return
        disposables += interactor.sendMessage(data.consultationUuid, text.trim()).subscribe(
            { view?.setMessageText("") },
            { error ->
                Timber.w(error, "Message is not sent to %s", data.consultationUuid)
                view?.showMessage(DesignR.string.communicator_crm_message_not_sent)
            }
        )
    }

    override fun onQuickReplyClick(text: String) {
        view?.setMessageText(text)
    }

    /** Без выбранной оценки - ошибка; с ней оценка отправляется, и панель оценки скрывается. */
    override fun onRateSendClick(rating: Int?, comment: String) {
        val data = dataDispatcher.currentData ?: return
        if (rating == null) {
            view?.showRateError(R.string.communicator_crm_rate_validation_error)
            return
        }
        // The consultation is read again after rating so that the dispatched data reflects the
        // rating, and the subscription above updates the panel through needsRating. A failure in
        // either step shows the same error string as a missing rating.
        disposables += interactor.rate(data.consultationUuid, rating, comment.trim())
            .andThen(interactor.readConsultation(data.consultationUuid))
            .subscribe(dataDispatcher::dispatch) { error ->
                Timber.w(error, "Consultation %s is not rated", data.consultationUuid)
                view?.showRateError(R.string.communicator_crm_rate_validation_error)
            }
    }
}
