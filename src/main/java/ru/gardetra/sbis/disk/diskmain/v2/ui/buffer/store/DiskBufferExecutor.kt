/*
 * Runs the side effects of the attachment buffer store and also serves as the header view model of
 * the list screen. Every list behaviour is delegated to the single bufferComponent. The executor
 * only starts its attach process, forwards a notification click on initialization and builds the
 * list view configuration around it. Changes in the component's attach availability are collected
 * from construction onward and become state messages for DiskBufferReducer, while screen commands
 * leave as labels. Both messages and labels are sent from a coroutine on the main dispatcher, so
 * they arrive after the calling method has returned.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import java.util.EnumSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.BufferListParams
import ru.gardetra.sbis.attachments.decl.v2.attacher.AddingFilesNotificationsManager
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListCollectionView
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentHeaderVM
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentView
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentListCollectionViewPattern
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFileVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFolderVMMapper
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalItemVMMapper
import ru.gardetra.sbis.attachments.ui.v2.swipe_menu.AttachmentSwipeConfig
import ru.gardetra.sbis.attachments.ui.v2.swipe_menu.AttachmentSwipeItemType
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.design.theme.res.PlatformSbisString
import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units.DiskBufferAction
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units.DiskBufferIntent
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units.DiskBufferLabel
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units.DiskBufferMessage
import ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units.DiskBufferState

internal class DiskBufferExecutor(
    private val bufferComponent: AttachmentListComponent<AttachmentModel, BufferListParams>,
    private val verticalFileVMMapper: AttachmentVerticalFileVMMapper,
    private val verticalFolderVMMapper: AttachmentVerticalFolderVMMapper,
    private val scrollHelper: ScrollHelper,
    private val addingFilesNotificationsManager: AddingFilesNotificationsManager,
) : CoroutineExecutor<DiskBufferIntent, DiskBufferAction, DiskBufferState, DiskBufferMessage, DiskBufferLabel>(),
    AttachmentListComponentHeaderVM {

    /**
     * Collection runs in the executor's scope and stops when that scope is cancelled; each emitted
     * value becomes an OnCanAttachChanged message.
     */
    init {
        bufferComponent.isCanAttach
            .onEach(::onCanAttachChanged)
            .launchIn(scope)
    }

    /**
     * The header shows the back button and the buffer title from resources, and both are exposed
     * only as read-only flows.
     */
    override val headerBackButtonVisibility: StateFlow<Boolean> = MutableStateFlow(true)
    override val headerTitle: StateFlow<PlatformSbisString> =
        MutableStateFlow(PlatformSbisString.Res(R.string.docview_buffer))

    override fun executeAction(action: DiskBufferAction) {
        val state = state()
        when (action) {
            DiskBufferAction.Initialize -> {
                // The two config options are independent: a config with isStartAttachProcess true
                // and a notification id both starts attaching and reports the notification click,
                // in that order.
                if (state.config.isStartAttachProcess) {
                    startAttach()
                }
                state.config.triggerAddingFilesNotificationId?.let {
                    addingFilesNotificationsManager.onNotificationClick(it)
                }
            }
        }
    }

    override fun executeIntent(intent: DiskBufferIntent) {
        when(intent) {
            DiskBufferIntent.OnAddButtonClicked -> {
                startAttach()
            }
            // The view asks for its configuration through this intent, and the answer comes back
            // as a ConfigureListComponentView label rather than a return value.
            DiskBufferIntent.OnRequireConfigureListComponentView -> {
                configureListComponentView()
            }
        }
    }

    /**
     * The list header calls this because the executor is passed as its headerVM; whoever handles
     * the Close label does the actual closing.
     */
    override fun onBackClicked() {
        close()
    }

    /**
     * Builds the vertical list setup from the inside out: item mapper, then pattern, then
     * collection config, then the full view config. bufferComponent fills every handler role, and
     * swipes offer only deletion.
     */
    private fun configureListComponentView() {
        val itemVMMapper = AttachmentVerticalItemVMMapper(
            fileVMMapper = verticalFileVMMapper,
            folderVMMapper = verticalFolderVMMapper,
            clickHandler = bufferComponent,
            swipeConfig = AttachmentSwipeConfig(EnumSet.of(AttachmentSwipeItemType.DELETE), bufferComponent),
        )
        val pattern = AttachmentListCollectionViewPattern.Vertical(
            mapper = itemVMMapper,
            controlButtonsHandler = bufferComponent,
            checkCounterStateProvider = bufferComponent,
            pullToRefreshHandler = bufferComponent,
        )
        // The current folder view is hidden, although the component is still given as its view
        // model.
        val listComponentConfig = AttachmentListCollectionView.Config(
            viewModel = bufferComponent.collectionVM,
            pattern = pattern,
            currentFolderViewModel = bufferComponent,
            isShowCurrentFolderView = false,
            scrollHelper = scrollHelper,
            resetStateEvent = bufferComponent,
        )
        val config = AttachmentListComponentView.Config(
            headerVM = this,
            collectionConfig = listComponentConfig
        )
        safePublish(DiskBufferLabel.ConfigureListComponentView(config))
    }

    private fun startAttach() {
        bufferComponent.startAttachProcess()
    }

    private fun close() {
        safePublish(DiskBufferLabel.Close)
    }

    private fun onCanAttachChanged(isCanAttach: Boolean) {
        safeDispatch(DiskBufferMessage.OnCanAttachChanged(isCanAttach))
    }


    /**
     * Launching instead of calling directly runs dispatch and publish on the main dispatcher,
     * whatever thread the caller, such as the isCanAttach collector, is on.
     */
    private fun inMain(block: () -> Unit) {
        scope.launch(Dispatchers.Main) { block() }
    }

    private fun safePublish(label: DiskBufferLabel) = inMain { publish(label) }

    private fun safeDispatch(message: DiskBufferMessage) = inMain { dispatch(message) }
}
