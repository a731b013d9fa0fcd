/*
 * Builds the standard attachment list on top of AttachmentListComponentImpl with fixed settings
 * and adds a move mode. The fixed settings are the CRUD wrapper, write rights, gallery and scanner
 * picker tabs, and folders that open as a child level. The moveMode state drives which control
 * buttons show, whether they are visible and whether the move button is enabled. Activating a move
 * config stores it, and "move here" moves the watched attachments into the folder now open. Back
 * at the root cancels the mode. Params change through setParams, setSortParams, or the Editor when
 * the open folder changes.
 */
package ru.gardetra.sbis.attachments.attachment_list.v2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.gardetra.sbis.attachments.AttachmentsPlugin
import ru.gardetra.sbis.attachments.R
import ru.gardetra.sbis.attachments.attachment_list.v2.def.DefAttachmentMoveService
import ru.gardetra.sbis.attachments.attachment_list.v2.def.attacher.DefAttachService
import ru.gardetra.sbis.attachments.decl.attachment_list.data.BaseFilterParams
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentConfig
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListRightsType
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListSortParams
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentConfig
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentSetting
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListEntity
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListParams
import ru.gardetra.sbis.attachments.decl.v2.attacher.AttacherConfig
import ru.gardetra.sbis.attachments.decl.v2.mode.OpenFolderMode
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentListMassOperationsModeSetting
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentListModeConfig
import ru.gardetra.sbis.attachments.decl.v2.mode.list.AttachmentListMoveModeConfig
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListFolder
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParamsEditor
import ru.gardetra.sbis.attachments.decl.v2.viewer.AttachmentListComponentSetting
import ru.gardetra.sbis.attachments.generated.AttachmentsCollectionProvider
import ru.gardetra.sbis.attachments.mapper.FileInfoFactoryImpl
import ru.gardetra.sbis.attachments.mapper.NewAttachmentModelFromVMMapperImpl
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.ui.v2.handler.ControlButtonEnabledState
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.design.toolbar.SbisBottomButtonsView

/**
 * Стандартный список вложений объекта: коллекция вложений каталога ядра, папки открываются
 * вложенным уровнем, файлы прикрепляются к открытой папке. В каталоги объекта можно добавлять
 * файлы; [DefAttachmentListComponentConfig.allowedActionResolver] решает лишь, какие действия над
 * самими вложениями доступны.
 */
internal class DefAttachmentListComponentImpl(
    setting: DefAttachmentListComponentSetting,
    config: DefAttachmentListComponentConfig
) : AttachmentListComponentImpl<AttachmentModel, DefAttachmentListParams>(
    createSetting(setting),
    AttachmentListComponentConfig(
        AttacherConfig({ setOf(SbisFilesPickerTab.Gallery(), SbisFilesPickerTab.Scanner()) }, config.onAttachedFilesCallback),
        config.initialParams.takeIf { it != DefAttachmentListParams.EMPTY }
    )
), DefAttachmentListComponent {

    // Replaces the whole params object; null sort or filter params are stored as null.
    override fun setParams(
        entity: DefAttachmentListEntity,
        sortParams: AttachmentListSortParams?,
        filterParams: BaseFilterParams?
    ) {
        params = DefAttachmentListParams(entity, sortParams, baseFilterParams = filterParams)
    }

    /** Включённый режим перемещения вложений, null - не включён. */
    private val moveMode = MutableStateFlow<AttachmentListMoveModeConfig?>(null)

    /** В режиме перемещения под списком - кнопка "Переместить сюда", в других режимах - их кнопки. */
    override val controlButtons: Flow<List<SbisBottomButtonsView.Button>> = combine(moveMode, super.controlButtons) { mode, buttons ->
        mode?.let {
            // The title is read from resources each time the combined flow emits while a move mode
            // is active.
            val title = AttachmentsPlugin.commonSingletonComponent.get().resourceProvider.getString(R.string.attachments_move_here)
            listOf(SbisBottomButtonsView.Button(MOVE_BUTTON_ID, title))
        } ?: buttons
    }

    // Starting eagerly gives the flow a value right away. It holds false until the first combined
    // value arrives, then becomes true while a move mode is set.
    override val isControlButtonsVisible: StateFlow<Boolean> =
        combine(moveMode, super.isControlButtonsVisible) { mode, visible -> mode != null || visible }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Переместить можно в любую папку, кроме исходных ([AttachmentListMoveModeConfig.unSelectableEntityIds]). */
    override val controlButtonEnabledState: Flow<ControlButtonEnabledState> =
        combine(moveMode.filterNotNull(), paramsState) { mode, params -> ControlButtonEnabledState(MOVE_BUTTON_ID, canMoveTo(mode, params)) }

    // Only a move config is handled here, and a second one replaces the first; every other mode
    // goes to the base class.
    override fun activateMode(modeConfig: AttachmentListModeConfig) {
        if (modeConfig is AttachmentListMoveModeConfig) moveMode.value = modeConfig else super.activateMode(modeConfig)
    }

    /** Подтверждение перемещения переносит вложения в открытую папку и завершает режим. */
    override fun onControlButtonClick(id: Int) {
        // Mode and params are captured before the coroutine starts, so the move uses the folder
        // open at the moment of the click.
        val mode = moveMode.value
        val destination = params
        // Any other button falls through to the base class. So does a move click with no active
        // mode, no open params, or a source folder as the target.
        if (id != MOVE_BUTTON_ID || mode == null || destination == null || !canMoveTo(mode, destination)) {
            super.onControlButtonClick(id)
            return
        }
        // The move service must be a DefAttachmentMoveService, or the cast throws.
        viewModelScope.launch {
            (mode.moveService as DefAttachmentMoveService).move(mode.watchAttachmentsLocalIds, destination)
            // The mode is cleared only after move returns, so if move throws, the mode stays and
            // onIntentHandledRequest is not called.
            moveMode.value = null
            mode.onIntentHandledRequest()
        }
    }

    /** В корне "назад" в режиме перемещения отменяет перемещение. */
    override fun onBackPressed(): Boolean {
        // The base class handles back first; move mode is cancelled only when the base returns
        // false.
        if (super.onBackPressed()) return true
        val mode = moveMode.value ?: return false
        moveMode.value = null
        mode.onFinishRequest()
        return true
    }

    // Null params mean no list is open. If the open entityId is one of the source ids, the move is
    // not allowed and the button is disabled.
    private fun canMoveTo(mode: AttachmentListMoveModeConfig, params: DefAttachmentListParams?) =
        params != null && params.entityId !in mode.unSelectableEntityIds

    /** Сортировка без изменений не пересоздаёт список. */
    override fun setSortParams(sortParams: AttachmentListSortParams) {
        // Before any params are set, sort changes are ignored. For example, choosing the sort
        // already in use leaves params untouched.
        val current = params ?: return
        if (current.sortParams != sortParams) params = current.copy(sortParams = sortParams)
    }

    /** Открытая папка - папка объекта списка, поэтому меняется в его объекте. */
    private class Editor : AttachmentListParamsEditor<DefAttachmentListParams> {
        /**
         * Both entity kinds are copied with the new folder, and a null newFolder is stored as is.
         * The when is used as a value, so a new entity kind needs its own branch.
         */
        override fun onFolderChanged(
            currentParams: DefAttachmentListParams,
            newFolder: AttachmentListFolder?
        ): DefAttachmentListParams = when (val entity = currentParams.entity) {
            is DefAttachmentListEntity.CloudObject -> currentParams.copy(entity = entity.copy(folder = newFolder))
            is DefAttachmentListEntity.LocalFolder -> currentParams.copy(entity = entity.copy(folder = newFolder))
        }
    }

    private companion object {
        /**
         * One id links the move button, its enabled state and the click check.
         */
        const val MOVE_BUTTON_ID = 1

        /**
         * The CRUD wrapper and its collection provider are both created lazily on first use.
         * Rights are always WRITE, whatever the object.
         */
        fun createSetting(setting: DefAttachmentListComponentSetting) =
            AttachmentListComponentSetting(
                Editor(),
                lazy { DefAttachmentCRUDWrapper(lazy { AttachmentsCollectionProvider.instance() }, NewAttachmentModelFromVMMapperImpl()) },
                setting.stubFactory,
                null,
                { AttachmentListRightsType.WRITE },
                DefAttachService(FileInfoFactoryImpl()),
                null,
                null,
                OpenFolderMode.AsChild,
                AttachmentListMassOperationsModeSetting(null, null, null)
            )
    }
}
