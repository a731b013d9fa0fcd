/*
 * Defines the link viewer's MVIKotlin store. On creation the bootstrapper hands the viewer
 * arguments to the executor. The executor downloads the shortcut file, waits for the download to
 * leave the in-progress state, parses the address on an IO thread and dispatches Loaded or Failed.
 * The reducer turns these messages into State. The OpenLink intent then publishes an OpenUrl label
 * with the loaded address.
 */
package ru.gardetra.sbis.attachments.viewer.previewer.url.store

import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import ru.gardetra.sbis.attachments.loading.decl.AttachmentsLoadingManager
import ru.gardetra.sbis.attachments.loading.decl.request.DownloadByUrlRequest
import ru.gardetra.sbis.attachments.loading.decl.state.DownloadCompleted
import ru.gardetra.sbis.attachments.loading.decl.state.DownloadInProcessing
import ru.gardetra.sbis.attachments.viewer.previewer.UrlViewerArgs
import ru.gardetra.sbis.diskmobile.generated.InternalApi

/** Просмотр вложения-ссылки. */
interface UrlAttachmentViewerStore :
    Store<UrlAttachmentViewerStore.Intent, UrlAttachmentViewerStore.State, UrlAttachmentViewerStore.Label> {

    /**
     * The only intent. It reads the current state and does nothing until an address has loaded.
     */
    sealed interface Intent {
        /** Открыть ссылку. */
        object OpenLink : Intent
    }

    /** Название [title], адрес ссылки [url] (null - ещё не прочитан), [isError] - ярлык не прочитать. */
    data class State(val title: String, val url: String? = null, val isError: Boolean = false)

    /**
     * Labels are one-off events for the view; the store does not open the address itself.
     */
    sealed interface Label {
        /** Открыть адрес [url]. */
        data class OpenUrl(val url: String) : Label
    }
}

/** Изменения состояния. */
sealed interface UrlAttachmentViewerMessage {
    /**
     * Carries a non-blank address; a blank or missing result becomes Failed.
     */
    data class Loaded(val url: String) : UrlAttachmentViewerMessage
    object Failed : UrlAttachmentViewerMessage
}

/** Ярлык скачивается при создании хранилища, адрес из него открывается по намерению. */
class UrlAttachmentViewerExecutor @AssistedInject constructor(
    private val loadingManager: AttachmentsLoadingManager
) : CoroutineExecutor<UrlAttachmentViewerStore.Intent, UrlViewerArgs, UrlAttachmentViewerStore.State,
    UrlAttachmentViewerMessage, UrlAttachmentViewerStore.Label>() {

    /**
     * Called once, with the viewer arguments the bootstrapper passes when the store initializes.
     */
    override fun executeAction(action: UrlViewerArgs) {
        scope.launch {
            // Any exception in the download, the wait or the parse ends as a null url, and so as
            // Failed. If the first state that is not in progress is not DownloadCompleted, the
            // cast throws and the result is also Failed.
            val url = runCatching {
                val download = loadingManager.download(DownloadByUrlRequest(action.fileUrl, action.fileName)).await()
                // The states are subscribed before the last state is read, so an end in between is not missed.
                val completed = download.states.mergeWith(Observable.fromCallable { download.state })
                    .filter { it !is DownloadInProcessing }.firstOrError().await() as DownloadCompleted
                // The file is read on an IO thread. A null parse result becomes an empty string,
                // which then counts as failure.
                Single.fromCallable { InternalApi.parseUrlFile(completed.path).orEmpty() }.subscribeOn(Schedulers.io()).await()
            }.getOrNull()
            // A parsed value made only of spaces is blank, so the state gets isError and no url.
            dispatch(if (url.isNullOrBlank()) UrlAttachmentViewerMessage.Failed else UrlAttachmentViewerMessage.Loaded(url))
        }
    }

    override fun executeIntent(intent: UrlAttachmentViewerStore.Intent) {
        when (intent) {
            // Before Loaded the url is null and the intent is dropped, so a tap during loading
            // opens nothing.
            UrlAttachmentViewerStore.Intent.OpenLink -> state().url?.let { publish(UrlAttachmentViewerStore.Label.OpenUrl(it)) }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(): UrlAttachmentViewerExecutor
    }
}

class UrlAttachmentViewerReducer @Inject constructor() :
    Reducer<UrlAttachmentViewerStore.State, UrlAttachmentViewerMessage> {

    /**
     * Failed keeps any earlier url and only sets isError. Loaded sets url and clears isError, so a
     * later success replaces an earlier failure.
     */
    override fun UrlAttachmentViewerStore.State.reduce(msg: UrlAttachmentViewerMessage) = when (msg) {
        is UrlAttachmentViewerMessage.Loaded -> copy(url = msg.url, isError = false)
        UrlAttachmentViewerMessage.Failed -> copy(isError = true)
    }
}

/**
 * The args supply both the initial title and the bootstrapper's action.
 */
class UrlAttachmentViewerStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val reducer: UrlAttachmentViewerReducer,
    private val executorFactory: UrlAttachmentViewerExecutor.Factory,
    private val args: UrlViewerArgs
) {

    /**
     * autoInit starts the bootstrapper as soon as the store is made, so the download begins with
     * no extra init call. The returned object passes every Store call to the created store.
     */
    @Suppress("UNUSED_PARAMETER")
    fun create(stateKeeper: StateKeeper): UrlAttachmentViewerStore =
        object : UrlAttachmentViewerStore,
            Store<UrlAttachmentViewerStore.Intent, UrlAttachmentViewerStore.State, UrlAttachmentViewerStore.Label> by
            storeFactory.create(
                name = UrlAttachmentViewerStore::class.java.simpleName,
                autoInit = true,
                initialState = UrlAttachmentViewerStore.State(args.title),
                bootstrapper = com.arkivanov.mvikotlin.core.store.SimpleBootstrapper(args),
                executorFactory = executorFactory::create,
                reducer = reducer
            ) {}
}
