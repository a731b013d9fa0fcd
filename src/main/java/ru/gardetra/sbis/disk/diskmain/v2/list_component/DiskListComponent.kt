package ru.gardetra.sbis.disk.diskmain.v2.list_component

import kotlinx.coroutines.flow.Flow

import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentFoldersVM
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentHeaderVM
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentSearchVM
import ru.gardetra.sbis.disk.diskmain.v2.list_component.event.DiskListComponentEvent
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskCollectionModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams
import ru.gardetra.sbis.disk.diskmain.v2.ui.list_component.handler.DiskAttachmentActionHandler
import ru.gardetra.sbis.disk.diskmain.v2.ui.list_component.handler.DiskControlHandler
import ru.gardetra.sbis.disk.diskmain.v2.ui.list_component.handler.DiskParentFolderHandler
import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.DiskSortSelectionHandler

/**
 * Компонент списка, предназначенный для Диска.
 * Предоставляет список и возможность взаимодействовать с этим списком.
 */
internal interface DiskListComponent : AttachmentListComponent<DiskCollectionModel, DiskListParams>,
    DiskControlHandler,
    DiskParentFolderHandler,
    DiskAttachmentActionHandler,
    AttachmentListComponentHeaderVM,
    AttachmentListComponentSearchVM,
    AttachmentListComponentFoldersVM,
    DiskSortSelectionHandler {

    /**
     * Подписываемся чтобы получать события [DiskListComponentEvent] из списка.
     */
    val events: Flow<DiskListComponentEvent>

    /**
     * Заменяет параметры коллекции.
     *
     * @param params Новые параметры для коллекции
     */
    fun replaceParams(params: DiskListParams)

    /**
     * Устанавливает новые параметры.
     *
     * @param params Новые параметры для списка
     */
    fun commitParams(params: DiskListParams)
}
