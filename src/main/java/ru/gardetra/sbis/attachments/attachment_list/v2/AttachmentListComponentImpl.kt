/*
 * A ViewModel that drives an attachment list backed by a CRUD collection, together with the list's
 * modes, rights and attach flow. Folder navigation goes through the `params` setter, which resets
 * the collection and requests rights again. The params, rights and mode state flows are combined
 * into attach availability and the bottom control button. Clicks lead to folder navigation, file
 * checking or the viewer slider, depending on the active mode. Attach requests reach the bound
 * files picker through a conflated channel, and picked files return through `onFilesPicked`.
 */
package ru.gardetra.sbis.attachments.attachment_list.v2

import android.content.Intent
import ru.gardetra.sbis.attachments.decl.viewer.AttachmentViewerArgs
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderArgs
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderCollectionObserver
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderDirection
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderStubType
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderViewPosition
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs
import androidx.annotation.StringRes
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import ru.gardetra.sbis.attachments.AttachmentsPlugin
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentMoveService
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentListMoveModeConfig
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListFolder
import ru.gardetra.sbis.attachments.ui.R
import ru.gardetra.sbis.attachments.ui.v2.swipe_menu.AttachmentSwipeItemType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentConfig
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListRightsType
import ru.gardetra.sbis.attachments.decl.v2.isWriteOrHigher
import ru.gardetra.sbis.attachments.decl.v2.mode.OpenFolderMode
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentListAddFilesModeConfig
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentListModeConfig
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentListSelectFilesModeConfig
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams
import ru.gardetra.sbis.attachments.decl.v2.viewer.AttachmentListComponentSetting
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.models.v2.base.toOldId
import ru.gardetra.sbis.attachments.ui.logAttachmentsCRUD3
import ru.gardetra.sbis.attachments.ui.v2.handler.ControlButtonEnabledState
import ru.gardetra.sbis.attachments.ui.v2.state.counter.CheckCounterState
import ru.gardetra.sbis.crud3.CollectionViewModel
import ru.gardetra.sbis.crud3.domain.ItemMapper
import ru.gardetra.sbis.crud3.domain.Wrapper
import ru.gardetra.sbis.crud3.view.StubFactory
import ru.gardetra.sbis.crud3.view.viewmodel.ComponentViewModelImpl
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem
import ru.gardetra.sbis.design.toolbar.SbisBottomButtonsView

/**
 * Компонент списка вложений над коллекцией ядра из [setting]: фильтр коллекции - текущие параметры
 * списка, элементы отдаются как есть. Живёт во владельце хранилища вью-моделей, поэтому переживает
 * пересоздание экрана.
 *
 * @param MODEL элемент списка
 * @param PARAMS параметры списка
 */
internal open class AttachmentListComponentImpl<MODEL, PARAMS : AttachmentListParams>(
    private val setting: AttachmentListComponentSetting<MODEL, PARAMS>,
    private val config: AttachmentListComponentConfig<PARAMS>
) : ViewModel(), AttachmentListComponent<MODEL, PARAMS> {

    /**
     * Starts from `config.initialParams`. The init block, not this line, loads the collection for
     * them, and only when they are non-null.
     */
    private val mutableParamsState = MutableStateFlow(config.initialParams)
    private val rightsType = MutableStateFlow(AttachmentListRightsType.NONE)
    private val mode = MutableStateFlow<AttachmentListModeConfig?>(null)
    /**
     * One extra buffer slot lets `tryEmit` from the non-suspending `params` setter reach a
     * subscriber that is still busy, instead of failing.
     */
    private val resetEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** Запрос окна выбора ждёт, пока экран его примет: он может прийти раньше, чем экран подписан. */
    private val attachRequests = Channel<Set<SbisFilesPickerTab>>(Channel.CONFLATED)
    /**
     * Cancelled before each new rights request, so an answer for older params cannot overwrite the
     * current rights.
     */
    private var rightsJob: Job? = null
    /**
     * Runs the add-files mode collectors. It is cancelled when a mode ends or another one is
     * activated.
     */
    private var modeJob: Job? = null

    /**
     * The wrapper's other generic types are widened to `Any?`, keeping only the filter and item
     * types this class uses. The cast is unchecked at run time because of erasure.
     */
    @Suppress("UNCHECKED_CAST")
    private val wrapper = setting.crudWrapper.value as Wrapper<Any?, Any?, PARAMS, Any?, Any?, MODEL>

    /**
     * Заглушки строятся по параметрам и правам на момент показа заглушки.
     */
    private val collection = ComponentViewModelImpl(
        wrapper,
        ItemMapper<MODEL, MODEL> { it },
        lazy {
            StubFactory { type ->
                setting.stubFactory.createStubContentFactory(params, type, rightsType.value)
            }
        }
    )

    override val collectionVM: CollectionViewModel<*, MODEL> = collection

    override val paramsState: StateFlow<PARAMS?> = mutableParamsState.asStateFlow()

    /**
     * Смена параметров пересоздаёт коллекцию с ними (null - с пустым фильтром обертки), очищает
     * отображение и заново запрашивает права на список.
     */
    override var params: PARAMS?
        get() = mutableParamsState.value
        set(value) {
            log("params $value")
            mutableParamsState.value = value
            // Observers of `onResetStateEvent` are notified on every assignment, even one equal to
            // the current params, and the collection is reset as well.
            resetEvents.tryEmit(Unit)
            collection.reset(value ?: wrapper.createEmptyFilter())
            updateRightsType(value)
        }

    /**
     * Прикреплять можно, когда есть сервис прикрепления, параметры заданы, прав не меньше записи и
     * включён обычный режим или режим добавления файлов.
     */
    override val isCanAttach: Flow<Boolean> =
        combine(mutableParamsState, rightsType, mode) { params, rights, mode ->
            setting.attachService != null && params != null && rights.isWriteOrHigher() &&
                (mode == null || mode is AttachmentListAddFilesModeConfig)
        }

    /**
     * Запросы окна выбора файлов: вкладки для текущих параметров. Выбранные файлы возвращаются в
     * [onFilesPicked].
     */
    val filesPickerRequests: Flow<Set<SbisFilesPickerTab>> = attachRequests.receiveAsFlow()

    /** Открытая папка, в корне - корневая папка списка ([AttachmentListParams.appliedRootFolder]). */
    override val currentFolderTitle: Flow<String?> = mutableParamsState.map { it?.folder?.title ?: it?.appliedRootFolder?.title }

    override val onResetStateEvent: Flow<Unit> = resetEvents.asSharedFlow()

    /** Отмеченные в режиме выбора файлы. */
    private val checked = MutableStateFlow<List<AttachmentModel>>(emptyList())

    /**
     * Кнопка режима: "Выбрать" при отмеченных файлах в режиме выбора, "Переместить сюда" в папке,
     * куда можно перемещать, в режиме перемещения.
     */
    private val modeButton: StateFlow<SbisBottomButtonsView.Button?> =
        combine(mode, checked, mutableParamsState) { mode, checked, params ->
            when {
                // Select appears only while at least one file is checked, e.g. checking and then
                // unchecking the only file hides it again.
                mode is AttachmentListSelectFilesModeConfig && checked.isNotEmpty() ->
                    SbisBottomButtonsView.Button(SELECT_BUTTON_ID, string(R.string.attachmentsui_select_files))
                // Move here is offered only when the opened entity is not among the mode's
                // unselectable ids. Null params hide it.
                mode is AttachmentListMoveModeConfig && params != null && params.entityId !in mode.unSelectableEntityIds ->
                    SbisBottomButtonsView.Button(MOVE_BUTTON_ID, string(R.string.attachmentsui_move_here))
                else -> null
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * There is at most one button, because `modeButton` holds a single nullable value.
     */
    override val controlButtons: Flow<List<SbisBottomButtonsView.Button>> = modeButton.map { listOfNotNull(it) }

    override val isControlButtonsVisible: StateFlow<Boolean> = modeButton.mapState { it != null }

    override val controlButtonEnabledState: Flow<ControlButtonEnabledState> = MutableSharedFlow()

    /**
     * For example, three checked files give `Enabled(3)` and an empty list gives `Disabled`.
     */
    override val checkCounterState: Flow<CheckCounterState> = checked.map {
        if (it.isEmpty()) CheckCounterState.Disabled else CheckCounterState.Enabled(it.size)
    }

    /**
     * Only non-null initial params start the load and the rights request. With null, rights stay
     * NONE. Unlike the setter, this emits no reset event.
     */
    init {
        config.initialParams?.let { initial ->
            collection.reset(initial)
            updateRightsType(initial)
        }
    }

    /**
     * Activating any mode first cancels the previous mode's collectors and clears the checked
     * files. Only the add-files mode starts collectors of its own.
     */
    override fun activateMode(modeConfig: AttachmentListModeConfig) {
        log("activateMode $modeConfig")
        modeJob?.cancel()
        checked.value = emptyList()
        mode.value = modeConfig
        if (modeConfig is AttachmentListAddFilesModeConfig) startAddFilesMode(modeConfig)
    }

    /**
     * Папка открывается вложенным уровнем (в режиме перемещения - кроме тех, куда перемещать нельзя);
     * файл в режиме выбора отмечается или снимается с отметки, пока отмеченных меньше предела.
     */
    override fun onAttachmentClick(model: AttachmentModel) {
        // Clicks are ignored until params are set.
        val current = params ?: return
        val mode = mode.value
        when {
            // Folders are entered only when the setting opens them as a child level. Otherwise a
            // folder click does nothing here, in any mode.
            model.isFolder -> if (setting.openFolderMode == OpenFolderMode.AsChild) {
                val folderParams = setting.paramsEditor.onFolderChanged(current, AttachmentListFolder(model.id, model.title, null))
                // In move mode, an unselectable target folder is not entered.
                if (mode !is AttachmentListMoveModeConfig || folderParams.entityId !in mode.unSelectableEntityIds) {
                    params = folderParams
                }
            }
            mode is AttachmentListSelectFilesModeConfig -> checked.value = checked.value.let { files ->
                when {
                    model in files -> files - model
                    // `maxFilesCount in 1..files.size` means a positive limit is already reached.
                    // With a limit of 2 and 2 checked files, a third click changes nothing, while
                    // 0 or less means no limit. Unchecking is still possible when full.
                    mode.maxFilesCount in 1..files.size -> files
                    else -> files + model
                }
            }
            // Files open the viewer only when no mode is active. In add-files or move mode a file
            // click does nothing.
            mode == null -> openViewer(current, model)
        }
    }

    /**
     * Файл [model] открывается в слайдере просмотрщиков среди файлов списка [params]; открытие
     * сообщается обработчику просмотра вложения.
     */
    private fun openViewer(params: PARAMS, model: AttachmentModel) {
        // Without a viewer slider factory in the setting, clicking a file does nothing.
        val factory = setting.viewerSliderComponentsFactory ?: return
        val opened = factory.createViewerArgsMapper(params).map(model)
        val files = mutableListOf<ViewerArgs>()
        // The collection is created, observed and disposed at once, so `files` holds only what the
        // observer receives before `dispose` returns. It is a one-time snapshot, not kept in sync.
        factory.createCollectionFactory(params)
            .createCollection(opened, VIEWER_PAGE_SIZE, ViewerSliderDirection.BOTH_WAY)
            .apply { setObserver(ViewerFilesObserver(files)) }
            .dispose()
        // Files are matched by local UUID. If the tapped file is not in the snapshot, position is
        // -1 and the slider opens that file alone.
        val position = files.indexOfFirst { it.attachmentId() == opened.attachmentId() }
        // The tapped file keeps the arguments mapped from its list model, with all of its actions.
        val args = if (position < 0) ViewerSliderArgs(opened) else ViewerSliderArgs(files.also { it[position] = opened }, position)
        AttachmentsPlugin.viewerSliderIntentFactory.let { viewer ->
            val context = AttachmentsPlugin.application
            // Starting an activity from a non-activity context needs `FLAG_ACTIVITY_NEW_TASK`.
            context.startActivity(viewer.createViewerSliderIntent(context, args).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        (opened as? AttachmentViewerArgs<*>)?.viewerEventHandler?.let { handler ->
            val viewed = object : ru.gardetra.sbis.attachments.models.AttachmentModel {
                // The viewed handler gets only the id, converted to the older id type.
                override val id = model.id.toOldId()
            }
            // The viewed event runs in `viewModelScope`, so it is cancelled if the component is
            // cleared first.
            viewModelScope.launch { handler.onAttachmentViewed(viewed) }
        }
    }

    /**
     * Null for any arguments that are not attachment viewer arguments.
     */
    private fun ViewerArgs.attachmentId() = (this as? AttachmentViewerArgs<*>)?.attachmentParams?.attachmentId?.localUuid

    /** Собирает файлы коллекции слайдера в [files]. */
    private class ViewerFilesObserver(private val files: MutableList<ViewerArgs>) : ViewerSliderCollectionObserver {
        override fun onReset(items: List<ViewerArgs>) {
            files.clear()
            files.addAll(items)
        }
        /**
         * An index past the current end is clamped, e.g. an add at index 10 into 3 items lands at
         * index 3.
         */
        override fun onAdd(items: List<IndexedValue<ViewerArgs>>) =
            items.forEach { files.add(it.index.coerceAtMost(files.size), it.value) }
        override fun onReplace(items: List<IndexedValue<ViewerArgs>>) = items.forEach { files[it.index] = it.value }
        /**
         * Indexes are removed from highest to lowest so earlier removals do not shift later ones,
         * e.g. removing [1, 3] from 5 items removes 3 and then 1.
         */
        override fun onRemove(indexes: List<Long>) = indexes.sortedDescending().forEach { files.removeAt(it.toInt()) }
        /**
         * Moves, stubs and throbbers leave the snapshot unchanged.
         */
        override fun onMove(moves: List<Pair<Long, Long>>) = Unit
        override fun onAddStub(stubType: ViewerSliderStubType, position: ViewerSliderViewPosition) = Unit
        override fun onRemoveStub() = Unit
        override fun onAddThrobber(position: ViewerSliderViewPosition) = Unit
        override fun onRemoveThrobber() = Unit
    }

    override fun onSwipeItemClick(model: AttachmentModel, item: AttachmentSwipeItemType) {
        // Swipe actions need a delete service and a model id, otherwise the click is ignored.
        val deleteService = setting.deleteService ?: return
        val id = model.id.id ?: return
        viewModelScope.launch {
            // Failed ids are only logged. The list is refreshed whether or not the deletion
            // succeeded.
            val failed = deleteService.delete(listOf(id))
            log("deleted $id, failed $failed")
            refresh()
        }
    }

    /**
     * Пока режим включён, экрану сообщается, можно ли добавить файлы в открытую папку, а по
     * подтверждению файлы добавляются в неё, и режим завершается.
     */
    private fun startAddFilesMode(addFiles: AttachmentListAddFilesModeConfig) {
        // The add-files mode must carry an `Applied` handler, otherwise this cast throws
        // `ClassCastException`.
        val handler = addFiles.handler as AttachmentListAddFilesModeConfig.Handler.Applied
        modeJob = viewModelScope.launch {
            // The confirm button's visibility follows `isCanAttach` for as long as the mode job
            // lives.
            launch { isCanAttach.collect(handler.onConfirmButtonVisibilityChanged) }
            handler.onConfirmButtonClicked.collect {
                // Without params or an attach service, the confirmation is ignored and the mode
                // stays on.
                val current = params ?: return@collect
                val attachService = setting.attachService ?: return@collect
                val files = addFiles.toShareDocs.map(SbisPickedItem::LocalFile)
                // Files are attached uncompressed. The attached callback receives the picked
                // items, while the returned ids go to the handler.
                val attached = attachService.attach(current, files, false)
                config.attacherConfig.attachedCallback?.invoke(files)
                mode.value = null
                handler.callback(attached)
                // Cancelling its own job last stops both collectors, so the mode ends after one
                // confirmation.
                modeJob?.cancel()
            }
        }
    }

    /**
     * Из папки список поднимается в корень объекта (если папки открываются вложенным уровнем); в
     * корне "назад" завершает включённый режим с отменой.
     */
    override fun onBackPressed(): Boolean {
        // Back first climbs one folder level. Only at the root, or when folders do not open as
        // child levels, does it end the active mode. With no mode it returns false, leaving back
        // to the host.
        if (openParentFolder()) return true
        val current = mode.value ?: return false
        modeJob?.cancel()
        mode.value = null
        checked.value = emptyList()
        // Each mode's own cancel callback runs after the mode and the checked files are cleared.
        when (current) {
            is AttachmentListAddFilesModeConfig ->
                (current.handler as AttachmentListAddFilesModeConfig.Handler.Applied).onChangeSelectedState()
            is AttachmentListSelectFilesModeConfig ->
                (current.handler as AttachmentListSelectFilesModeConfig.Handler.Default).onCancel()
            is AttachmentListMoveModeConfig -> current.onFinishRequest()
        }
        return true
    }

    override fun onCurrentFolderClicked() {
        // At the root, the click goes to the root folder's own `onClick`, if it has one.
        if (!openParentFolder()) params?.appliedRootFolder?.onClick?.invoke()
    }

    override fun startAttachProcess() {
        val current = params
        // These are the same conditions as `isCanAttach`, except that the mode is not checked
        // here.
        if (setting.attachService == null || current == null || !rightsType.value.isWriteOrHigher()) {
            log("startAttachProcess ignored: params $current, rights ${rightsType.value}")
            return
        }
        // `trySend` into a conflated channel replaces any request not yet consumed with this one.
        attachRequests.trySend(config.attacherConfig.filesPickerTabsProvider(current))
    }

    /**
     * Файлы [files], выбранные в окне выбора, прикрепляются к текущему списку; после этого
     * сообщается слушателю прикреплённых файлов и список обновляется.
     */
    fun onFilesPicked(files: List<SbisPickedItem>, compressImages: Boolean) {
        // Items picked before params are set, or without an attach service, are dropped.
        val current = params ?: return
        val attachService = setting.attachService ?: return
        viewModelScope.launch {
            // The attached ids are only counted in the log. The callback again receives the picked
            // items.
            val attached: List<UUID> = attachService.attach(current, files, compressImages)
            log("attached ${attached.size}")
            config.attacherConfig.attachedCallback?.invoke(files)
            refresh()
        }
    }

    override fun refresh() {
        collection.refresh()
    }

    override fun onRefresh() {
        // Unlike `refresh`, this also requests rights again for the current params.
        updateRightsType(params)
        refresh()
    }

    /** Кнопка режима выбора отдаёт отмеченные файлы, кнопка режима перемещения перемещает вложения сюда. */
    override fun onControlButtonClick(id: Int) {
        val current = params ?: return
        // A button id that does not belong to the active mode is ignored.
        when (val mode = mode.value) {
            is AttachmentListSelectFilesModeConfig -> if (id == SELECT_BUTTON_ID) {
                // The checked files are read before `checked` is cleared, and then handed to the
                // handler.
                val files = checked.value
                this.mode.value = null
                checked.value = emptyList()
                (mode.handler as AttachmentListSelectFilesModeConfig.Handler.Default).onFilesSelected(files)
            }
            is AttachmentListMoveModeConfig -> if (id == MOVE_BUTTON_ID) viewModelScope.launch {
                @Suppress("UNCHECKED_CAST")
                (mode.moveService as AttachmentMoveService<PARAMS>).move(current, mode.watchAttachmentsLocalIds)
                // The mode ends only after `move` returns. If `move` throws, the mode stays on.
                this@AttachmentListComponentImpl.mode.value = null
                mode.onIntentHandledRequest()
            }
            else -> log("onControlButtonClick $id: no mode")
        }
    }

    /**
     * One flow is shared by every item, because long-click availability depends only on rights.
     */
    private val longClickable: StateFlow<Boolean> = rightsType.mapState { it.isWriteOrHigher() }

    /** Долгое нажатие (отметка вложения) доступно, когда права не ниже записи. */
    override fun isAttachmentLongClickable(model: AttachmentModel): StateFlow<Boolean> =
        longClickable

    override fun onCleared() {
        super.onCleared()
        // The collection is closed when the store owner clears this ViewModel.
        collection.close()
    }

    private fun openParentFolder(): Boolean {
        val current = params ?: return false
        // Climbing is possible only inside a folder and when folders open as child levels. The
        // editor is then called with a null folder.
        if (current.folder == null || setting.openFolderMode != OpenFolderMode.AsChild) return false
        params = setting.paramsEditor.onFolderChanged(current, null)
        return true
    }

    /** Права запрашиваются заново на каждые параметры; ответ по прежним параметрам отбрасывается. */
    private fun updateRightsType(params: PARAMS?) {
        rightsJob?.cancel()
        // Null params mean no rights, set immediately without a request.
        if (params == null) {
            rightsType.value = AttachmentListRightsType.NONE
            return
        }
        rightsJob = viewModelScope.launch {
            rightsType.value = setting.rightsTypeProvider.getRightsType(params)
        }
    }

    private fun log(message: String) = logAttachmentsCRUD3("AttachmentListComponent ${hashCode()} $message")

    private fun string(@StringRes id: Int): String = AttachmentsPlugin.application.getString(id)

    /**
     * Keeps the result a `StateFlow` by transforming the current value synchronously, e.g. rights
     * NONE gives `longClickable` false before any collection.
     */
    private fun <T, R> StateFlow<T>.mapState(transform: (T) -> R): StateFlow<R> =
        map(transform).stateIn(viewModelScope, SharingStarted.Eagerly, transform(value))

    private companion object {
        const val SELECT_BUTTON_ID = 1
        const val MOVE_BUTTON_ID = 2
        // Page size requested when building the viewer slider snapshot.
        const val VIEWER_PAGE_SIZE = 50L
    }
}
