package ru.gardetra.sbis.attachments.attachment_list.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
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

    private val mutableParamsState = MutableStateFlow(config.initialParams)
    private val rightsType = MutableStateFlow(AttachmentListRightsType.NONE)
    private val mode = MutableStateFlow<AttachmentListModeConfig?>(null)
    private val resetEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val attachRequests = MutableSharedFlow<Set<SbisFilesPickerTab>>(extraBufferCapacity = 1)
    private var rightsJob: Job? = null
    private var modeJob: Job? = null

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
    val filesPickerRequests: SharedFlow<Set<SbisFilesPickerTab>> = attachRequests.asSharedFlow()

    override val currentFolderTitle: Flow<String?> = mutableParamsState.map { it?.folder?.title }

    override val onResetStateEvent: Flow<Unit> = resetEvents.asSharedFlow()

    /** Отметить вложения через компонент нельзя, поэтому кнопок массовых операций нет. */
    override val controlButtons: Flow<List<SbisBottomButtonsView.Button>> = MutableStateFlow(emptyList())

    override val isControlButtonsVisible: StateFlow<Boolean> = MutableStateFlow(false)

    override val controlButtonEnabledState: Flow<ControlButtonEnabledState> = MutableSharedFlow()

    override val checkCounterState: Flow<CheckCounterState> = MutableStateFlow(CheckCounterState.Disabled)

    init {
        config.initialParams?.let { initial ->
            collection.reset(initial)
            updateRightsType(initial)
        }
    }

    override fun activateMode(modeConfig: AttachmentListModeConfig) {
        log("activateMode $modeConfig")
        modeJob?.cancel()
        mode.value = modeConfig
        if (modeConfig is AttachmentListAddFilesModeConfig) startAddFilesMode(modeConfig)
    }

    /**
     * Пока режим включён, экрану сообщается, можно ли добавить файлы в открытую папку, а по
     * подтверждению файлы добавляются в неё, и режим завершается.
     */
    private fun startAddFilesMode(addFiles: AttachmentListAddFilesModeConfig) {
        val handler = addFiles.handler as AttachmentListAddFilesModeConfig.Handler.Applied
        modeJob = viewModelScope.launch {
            launch { isCanAttach.collect(handler.onConfirmButtonVisibilityChanged) }
            handler.onConfirmButtonClicked.collect {
                val current = params ?: return@collect
                val attachService = setting.attachService ?: return@collect
                val files = addFiles.toShareDocs.map(SbisPickedItem::LocalFile)
                val attached = attachService.attach(current, files, false)
                config.attacherConfig.attachedCallback?.invoke(files)
                mode.value = null
                handler.callback(attached)
                modeJob?.cancel()
            }
        }
    }

    /**
     * Из папки список поднимается в корень объекта (если папки открываются вложенным уровнем); в
     * корне "назад" завершает включённый режим с отменой.
     */
    override fun onBackPressed(): Boolean {
        if (openParentFolder()) return true
        val current = mode.value ?: return false
        modeJob?.cancel()
        mode.value = null
        when (current) {
            is AttachmentListAddFilesModeConfig ->
                (current.handler as AttachmentListAddFilesModeConfig.Handler.Applied).onChangeSelectedState()
            is AttachmentListSelectFilesModeConfig ->
                (current.handler as AttachmentListSelectFilesModeConfig.Handler.Default).onCancel()
        }
        return true
    }

    override fun onCurrentFolderClicked() {
        openParentFolder()
    }

    override fun startAttachProcess() {
        val current = params
        if (setting.attachService == null || current == null || !rightsType.value.isWriteOrHigher()) {
            log("startAttachProcess ignored: params $current, rights ${rightsType.value}")
            return
        }
        attachRequests.tryEmit(config.attacherConfig.filesPickerTabsProvider(current))
    }

    /**
     * Файлы [files], выбранные в окне выбора, прикрепляются к текущему списку; после этого
     * сообщается слушателю прикреплённых файлов и список обновляется.
     */
    fun onFilesPicked(files: List<SbisPickedItem>, compressImages: Boolean) {
        val current = params ?: return
        val attachService = setting.attachService ?: return
        viewModelScope.launch {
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
        updateRightsType(params)
        refresh()
    }

    override fun onControlButtonClick(id: Int) {
        log("onControlButtonClick $id: no checked attachments")
    }

    /** Долгое нажатие (отметка вложения) доступно, когда права не ниже записи. */
    override fun isAttachmentLongClickable(model: AttachmentModel): StateFlow<Boolean> =
        MutableStateFlow(rightsType.value.isWriteOrHigher())

    override fun onCleared() {
        super.onCleared()
        collection.close()
    }

    private fun openParentFolder(): Boolean {
        val current = params ?: return false
        if (current.folder == null || setting.openFolderMode != OpenFolderMode.AsChild) return false
        params = setting.paramsEditor.onFolderChanged(current, null)
        return true
    }

    /** Права запрашиваются заново на каждые параметры; ответ по прежним параметрам отбрасывается. */
    private fun updateRightsType(params: PARAMS?) {
        rightsJob?.cancel()
        if (params == null) {
            rightsType.value = AttachmentListRightsType.NONE
            return
        }
        rightsJob = viewModelScope.launch {
            rightsType.value = setting.rightsTypeProvider.getRightsType(params)
        }
    }

    private fun log(message: String) = logAttachmentsCRUD3("AttachmentListComponent ${hashCode()} $message")
}
