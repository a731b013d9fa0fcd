/*
 * Drives the message list of one conversation screen. attachView subscribes to conversation data
 * from the dispatcher and to collection changes; the first conversation data fills the filter and
 * starts the collection, and each change after that goes to the view on the main thread and
 * triggers markRead. Two disposable sets split lifetimes: viewDisposables last from attach to
 * detach, disposables until onDestroy, which also disposes the collection. Stub visibility and
 * stub content are observed together and combined into one showStub call.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.message

import android.util.Patterns
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.sbis.common.lifecycle.AppLifecycleTracker
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ClipboardManager
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.MessageCollectionFilter
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud.ConversationListComponent
import ru.gardetra.sbis.communicator.common.push.MessagesPushManager
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.CRMConversationContract.CRMConversationViewContract
import ru.gardetra.sbis.communicator.crm.conversation.data.CRMCoreConversationInfo
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationData
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage
import ru.gardetra.sbis.communicator.crm.conversation.interactor.contract.CRMConversationInteractor
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.dispatcher.CRMConversationDataDispatcher
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.viewmodel.CRMConversationViewModel
import ru.gardetra.sbis.communicator.crm.conversation.router.CRMConversationRouter
import ru.gardetra.sbis.communicator.design.R
import ru.gardetra.sbis.localfeaturetoggle.domain.LocalFeatureToggleService
import timber.log.Timber

/**
 * Презентер сообщений переписки с поддержкой: как только консультация известна, показывает её
 * сообщения из коллекции [collectionComponent] (с заглушками и подгрузкой старых), убирает
 * уведомления о них и, пока приложение на экране, помечает их прочитанными.
 */
internal class CRMConversationMessagesPresenter(
    private val collectionComponent: ConversationListComponent<CRMConversationMessage>,
    private val interactor: CRMConversationInteractor,
    private val coreConversationInfo: CRMCoreConversationInfo,
    private val dataDispatcher: CRMConversationDataDispatcher,
    private val clipboardManager: ClipboardManager,
    private val collectionFilter: MessageCollectionFilter,
    private val router: CRMConversationRouter,
    private val messagesPushManager: MessagesPushManager,
    private val appLifecycleTracker: AppLifecycleTracker,
    @Suppress("UNUSED_PARAMETER") viewModel: CRMConversationViewModel,
    @Suppress("UNUSED_PARAMETER") featureToggleService: LocalFeatureToggleService
) : CRMConversationMessagesPresenterContract<CRMConversationViewContract> {

    /**
     * Null outside attach–detach; callbacks use view?. so emissions that land after detach are
     * dropped.
     */
    private var view: CRMConversationViewContract? = null
    /**
     * Cleared rather than disposed on detach, so a later attachView can add to it again.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Holds markRead requests, which outlive detach and end only with onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Guards onConversationData so the filter is set and the collection started at most once per
     * presenter.
     */
    private var isCollectionInitialized = false

    /**
     * One observer for both LiveData sources, so a change in either recomputes the stub from the
     * current values of both.
     */
    private val stubObserver = Observer<Any?> { updateStub() }

    override fun attachView(view: CRMConversationViewContract) {
        this.view = view
        viewDisposables += dataDispatcher.conversationData.subscribe(::onConversationData)
        // Collection changes are moved to the main thread before they touch the view.
        viewDisposables += collectionComponent.dataChangeMapped
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { change ->
                this.view?.showMessages(change.allItems)
                // Every displayed change, including a page of older messages, tries to mark the
                // consultation read.
                markRead()
            }
        // observeForever is not tied to a lifecycle, so detachView must remove the observer; a
        // value the LiveData already holds is delivered right away.
        collectionComponent.stubVisibility.observeForever(stubObserver)
        collectionComponent.stubFactory.observeForever(stubObserver)
    }

    override fun detachView() {
        collectionComponent.stubVisibility.removeObserver(stubObserver)
        collectionComponent.stubFactory.removeObserver(stubObserver)
        viewDisposables.clear()
        view = null
    }

    override fun onDestroy() {
        // Once disposed, the composite disposes anything added to it later at once.
        disposables.dispose()
        collectionComponent.dispose()
    }

    /**
     * Loads the next page, the older messages, when the list reaches its end.
     */
    override fun onScrolledToEnd() = collectionComponent.loadNext()

    override fun onMessageLongClick(message: CRMConversationMessage) {
        clipboardManager.copyToClipboard(message.text)
        view?.showMessage(R.string.communicator_crm_message_copied)
    }

    override fun onMessageClick(message: CRMConversationMessage) {
        // find() takes the first WEB_URL match only: text without a match does nothing, and of
        // several links only the first opens.
        val link = Patterns.WEB_URL.matcher(message.text)
        if (link.find()) router.openLink(link.group())
    }

    private fun onConversationData(data: CRMConversationData) {
        // Runs on every data update, before the guard, so the channel's notifications are cleared
        // each time data arrives.
        messagesPushManager.cancelChatNotifications(data.channelUuid)
        // Later updates leave the filter alone; a different consultationUuid in a later update
        // would not restart the collection.
        if (isCollectionInitialized) return
        isCollectionInitialized = true
        collectionFilter.themeUuid = data.consultationUuid
        // May be null, the default in CRMCoreConversationInfo.
        collectionFilter.messageUuid = coreConversationInfo.messageUuid
        collectionComponent.initCollection(collectionFilter)
    }

    /** Сообщения показаны пользователю: пометить их прочитанными, если приложение на экране. */
    private fun markRead() {
        // Nothing to mark before any conversation data exists.
        val uuid = dataDispatcher.currentData?.consultationUuid ?: return
        // Checked once per change: messages shown while the app is in the background are not
        // marked here until a later change arrives in the foreground.
        if (!appLifecycleTracker.appForegroundStateFlow.value) return
        // Success is ignored and a failure is only logged, so a failed mark waits for the next
        // change to be tried again.
        disposables += interactor.markRead(uuid).subscribe({}, { Timber.w(it, "Consultation %s is not marked read", uuid) })
    }

    private fun updateStub() {
        // Example: visibility true with content shows that content; visibility false or null, or
        // no content yet, calls showStub(null).
        val content = collectionComponent.stubFactory.value
        view?.showStub(content?.takeIf { collectionComponent.stubVisibility.value == true })
    }
}
