package ru.gardetra.sbis.disk.diskmain.v2.list_component.viewer

import ru.gardetra.sbis.attachments.decl.AllowedActionResolver
import ru.gardetra.sbis.attachments.decl.v2.viewer.ViewerSliderComponentsFactory
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams
import ru.gardetra.sbis.disk.diskmain.v2.list_component.service.DiskListDeleteService
import ru.gardetra.sbis.disk.diskmain.v2.list_component.service.DiskListMoveService
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderCollectionFactory

/**
 * Фабрика для создания коллекции дисковых файлов и папок для информационного вьюера.
 *
 * @param allowedActionResolver Используется для разрешения показа действий в информеционном вьюере.
 * @param moveService Позволяет выполнять изменение размещения дисковой сущности.
 * @param deleteService Позволяет выполнять удаление дисковой сущности.
 * @param viewerEventHandler Обработчик событий информационного вьюера для дисковых файлов/папок.
 */
internal class DiskViewerSliderComponentsFactory(
    private val allowedActionResolver: AllowedActionResolver,
    private val moveService: DiskListMoveService,
    private val deleteService: DiskListDeleteService,
    private val viewerEventHandler: DiskViewerEventHandler
) : ViewerSliderComponentsFactory<DiskListParams> {

    /**
     * Builds a new mapper on every call. The resolver, services and event handler are shared, and
     * only params differ between calls.
     */
    override fun createViewerArgsMapper(params: DiskListParams): DiskViewerArgsMapper =
        DiskViewerArgsMapper(allowedActionResolver, moveService, deleteService, params, viewerEventHandler)

    /**
     * Goes through createViewerArgsMapper, so the collection factory gets its own mapper bound to
     * the same params.
     */
    override fun createCollectionFactory(params: DiskListParams): ViewerSliderCollectionFactory =
        DiskViewerSliderCollectionFactory(
            createViewerArgsMapper(params),
            params
        )
}
