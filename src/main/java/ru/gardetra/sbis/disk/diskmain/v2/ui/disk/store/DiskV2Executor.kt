/*
 * Connects a disk list component to an MVIKotlin store. At construction it subscribes to the
 * component's attach-availability flow and its event flow. On the Initialize action it gives the
 * component params, taken from state or built from the screen config, and then follows the
 * component's params flow. Each change becomes either a message for the reducer or a label for the
 * view, and both are emitted from the main dispatcher. Intents either publish a configuration
 * label for the attachment list view, which receives the same component in several roles, or start
 * the attach process.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListCollectionView
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentView
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentListCollectionViewPattern
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.AttachmentVerticalItemVM
import ru.gardetra.sbis.common.util.safeThrow
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.design_notification.popup.SbisPopupNotificationStyle
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.root.DiskGetRootUseCase
import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponent
import ru.gardetra.sbis.disk.diskmain.v2.list_component.event.DiskListComponentEvent
import ru.gardetra.sbis.disk.diskmain.v2.list_component.event.DiskListUserMessage
import ru.gardetra.sbis.disk.diskmain.v2.list_component.event.DiskListUserMessage.Type
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskCollectionModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskQuickAccessParams
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskRootParams
import ru.gardetra.sbis.disk.diskmain.v2.list_component.statistics.DiskStatistics
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.DiskScreenConfig
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units.DiskV2Action
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units.DiskV2Intent
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units.DiskV2Label
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units.DiskV2Message
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units.DiskV2State
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.DiskSortSelectionConfig

/**
 * Обработчик действий для дискового экрана.
 */
internal class DiskV2Executor @AssistedInject constructor(
    private val scrollHelper: ScrollHelper,
    private val getRoot: DiskGetRootUseCase,
    private val listComponent: DiskListComponent,
    private val tableVMMapper: AttachmentVMMapper<DiskCollectionModel, AttachmentVerticalItemVM>
) : CoroutineExecutor<DiskV2Intent, DiskV2Action, DiskV2State, DiskV2Message, DiskV2Label>() {

    /**
     * Both subscriptions start at construction, before any action runs, and last as long as the
     * executor's scope.
     */
    init {
        listComponent
            .isCanAttach
            .onEach(::onCanAttachChanged)
            .launchIn(scope)

        listComponent
            .events
            .onEach(::onListComponentEvent)
            .launchIn(scope)
    }

    override fun executeAction(action: DiskV2Action) {
        when (action) {
            is DiskV2Action.Initialize -> {
                // A coroutine is needed because building params may suspend on the root lookup.
                scope.launch {
                    val state = state()
                    // Params already in state take priority, so a restored state skips the root
                    // lookup. If both sources are null, the component receives null.
                    listComponent.params = state.params ?: createInitialParams(state.config)
                    // The params flow is subscribed only after the assignment above, and only once
                    // per Initialize action.
                    listComponent.paramsState.onEach(::onParamsChanged).launchIn(scope)
                }
            }
        }
    }

    override fun executeIntent(intent: DiskV2Intent) {
        when (intent) {
            is DiskV2Intent.RequireAttachmentListConfigure -> {
                val state = state()
                requireAttachmentListConfigure(state.config)
            }
            is DiskV2Intent.OnAddClicked -> onAddClicked()
        }
    }

    /**
     * For a Root config, a missing root is reported through safeThrow, no statistics are recorded,
     * and null is returned. For a QuickAccess config, params come from the title alone, with no
     * lookup.
     */
    private suspend fun createInitialParams(config: DiskScreenConfig): DiskListParams? {
        return when (config) {
            is DiskScreenConfig.Root -> {
                val cloudId = config.cloudId
                val root = getRoot(cloudId)
                if (root == null) {
                    safeThrow(IllegalStateException("Not found root by cloudId $cloudId"))
                    return null
                }
                DiskStatistics.onOpenRoot(root)
                DiskRootParams(root = root)
            }
            is DiskScreenConfig.QuickAccess -> DiskQuickAccessParams(
                title = config.title,
            )
        }
    }

    /** Выполняет блок на главном потоке. */
    private fun inMain(block: CoroutineScope.() -> Unit) {
        // Each call launches a separate coroutine, so the block runs after the caller returns, not
        // inside it.
        scope.launch(Dispatchers.Main) { block() }
    }

    private fun onAddClicked() {
        // The intent is passed straight to the component. The result comes back only indirectly,
        // through its events and isCanAttach flows.
        listComponent.startAttachProcess()
    }

    private fun onCanAttachChanged(canAttach: Boolean) {
        // The reducer copies this value into state.isCanAttach.
        safeDispatch(DiskV2Message.OnCanAttachChanged(canAttach))
    }

    /**
     * The when is exhaustive, so a new event type will not compile until it is handled here.
     */
    private fun onListComponentEvent(event: DiskListComponentEvent) {
        when (event) {
            is DiskListComponentEvent.ShowUserMessage -> onShowUserMessage(event.message)
            is DiskListComponentEvent.ShowSortSelectionScreen -> onShowSortSelectionScreen(event.config)
        }
    }

    /**
     * The reducer stores this in state.params, which a later Initialize uses instead of rebuilding
     * the params.
     */
    private fun onParamsChanged(newParams: DiskListParams?) {
        safeDispatch(DiskV2Message.OnParamsChanged(newParams))
    }

    private fun onShowSortSelectionScreen(config: DiskSortSelectionConfig) {
        safePublish(DiskV2Label.ShowSortSelectionScreen(config))
    }

    private fun onShowUserMessage(userMessage: DiskListUserMessage) {
        // Each message type maps one-to-one onto a popup style. For example, Type.ERROR produces
        // an ERROR popup showing the message text.
        val style = when (userMessage.type) {
            Type.ERROR -> SbisPopupNotificationStyle.ERROR
            Type.SUCCESS -> SbisPopupNotificationStyle.SUCCESS
        }
        val text = userMessage.text

        safePublish(DiskV2Label.ShowPopupNotification(style, text))
    }

    private fun requireAttachmentListConfigure(config: DiskScreenConfig) {
        // The list component serves as the control buttons handler, check counter provider and
        // pull-to-refresh handler, so all these interactions reach the same object.
        val viewPattern = AttachmentListCollectionViewPattern.Vertical(
            mapper = tableVMMapper,
            controlButtonsHandler = listComponent,
            checkCounterStateProvider = listComponent,
            pullToRefreshHandler = listComponent,
        )
        // The collection is configured with the current folder view hidden and with the injected
        // scroll helper.
        safePublish(DiskV2Label.AttachmentListConfigure(
            config = AttachmentListComponentView.Config(
                headerVM = listComponent,
                searchVM = listComponent,
                foldersVM = listComponent.takeIf {
                    // Root folders are shown only on the quick access screen with root folders
                    // enabled; otherwise it is null.
                    config is DiskScreenConfig.QuickAccess &&
                        config.withRootFolders
                },
                collectionConfig = AttachmentListCollectionView.Config(
                    viewModel = listComponent.collectionVM,
                    pattern = viewPattern,
                    currentFolderViewModel = listComponent,
                    isShowCurrentFolderView = false,
                    scrollHelper = scrollHelper,
                    resetStateEvent = listComponent,
                )
            )
        ))
    }

    /**
     * Messages are always dispatched through the main dispatcher, whichever thread the flow
     * emitted on.
     */
    private fun safeDispatch(message: DiskV2Message) {
        inMain { dispatch(message) }
    }

    /**
     * Labels reach the view through the same main-dispatcher path as messages.
     */
    private fun safePublish(label: DiskV2Label) {
        inMain { publish(label) }
    }

    /**
     * Create takes no assisted parameters, so every dependency comes from the injection graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(): DiskV2Executor
    }

}
