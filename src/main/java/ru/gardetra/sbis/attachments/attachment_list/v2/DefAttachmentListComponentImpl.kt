package ru.gardetra.sbis.attachments.attachment_list.v2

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
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListFolder
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParamsEditor
import ru.gardetra.sbis.attachments.decl.v2.viewer.AttachmentListComponentSetting
import ru.gardetra.sbis.attachments.generated.AttachmentsCollectionProvider
import ru.gardetra.sbis.attachments.mapper.FileInfoFactoryImpl
import ru.gardetra.sbis.attachments.mapper.NewAttachmentModelFromVMMapperImpl
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab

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

    override fun setParams(
        entity: DefAttachmentListEntity,
        sortParams: AttachmentListSortParams?,
        filterParams: BaseFilterParams?
    ) {
        params = DefAttachmentListParams(entity, sortParams, baseFilterParams = filterParams)
    }

    /** Сортировка без изменений не пересоздаёт список. */
    override fun setSortParams(sortParams: AttachmentListSortParams) {
        val current = params ?: return
        if (current.sortParams != sortParams) params = current.copy(sortParams = sortParams)
    }

    /** Открытая папка - папка объекта списка, поэтому меняется в его объекте. */
    private class Editor : AttachmentListParamsEditor<DefAttachmentListParams> {
        override fun onFolderChanged(
            currentParams: DefAttachmentListParams,
            newFolder: AttachmentListFolder?
        ): DefAttachmentListParams = when (val entity = currentParams.entity) {
            is DefAttachmentListEntity.CloudObject -> currentParams.copy(entity = entity.copy(folder = newFolder))
        }
    }

    private companion object {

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
