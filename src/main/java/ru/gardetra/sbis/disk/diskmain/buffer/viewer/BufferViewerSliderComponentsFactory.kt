/*
 * Supplies the buffer's viewer slider with two parts built from the same BufferListParams. One is
 * a mapper that turns buffer attachments into viewer arguments. The other is a collection factory
 * that pages buffer files from BufferCollectionProvider. Both carry the deleteService given to the
 * factory, so files opened through either path delete through it, and both use params.blObjectName
 * in the attachment parameters. The mapper and the collection factory are Parcelable through
 * @Parcelize, so they can be written into a Parcel along with viewer arguments.
 */
package ru.gardetra.sbis.disk.diskmain.buffer.viewer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.decl.getFullName
import ru.gardetra.sbis.attachments.decl.getOldAttachmentId
import ru.gardetra.sbis.attachments.decl.v2.BufferListParams
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentDeleteService
import ru.gardetra.sbis.attachments.decl.v2.viewer.ViewerArgsMapper
import ru.gardetra.sbis.attachments.decl.v2.viewer.ViewerSliderComponentsFactory
import ru.gardetra.sbis.attachments.decl.viewer.RegularAttachmentParams
import ru.gardetra.sbis.attachments.decl.viewer.RegularAttachmentViewerArgs
import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.models.v2.base.fullTitle
import ru.gardetra.sbis.attachments.models.v2.base.thumbnailPreviewUri
import ru.gardetra.sbis.attachments.models.v2.base.toOldId
import ru.gardetra.sbis.attachments.viewer.slider.FileInfoViewerSliderCollection
import ru.gardetra.sbis.attachments.viewer.slider.toDirectionType
import ru.gardetra.sbis.smartbuffer.generated.BufferCollectionProvider
import ru.gardetra.sbis.smartbuffer.generated.PaginationOfBufferAnchor
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderCollection
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderCollectionFactory
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderDirection
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs

/**
 * Составляющие слайдера просмотрщиков буфера: файлы открываются с удалением через [deleteService].
 */
internal class BufferViewerSliderComponentsFactory(
    private val deleteService: AttachmentDeleteService
) : ViewerSliderComponentsFactory<BufferListParams> {

    /**
     * Each call builds a new mapper that is bound to the blObjectName of these params.
     */
    override fun createViewerArgsMapper(params: BufferListParams) =
        BufferViewerArgsMapper(deleteService, params.blObjectName)

    /**
     * Builds its mapper through createViewerArgsMapper, so items reached by paging use the same
     * blObjectName and deleteService as models that are mapped directly.
     */
    override fun createCollectionFactory(params: BufferListParams): ViewerSliderCollectionFactory =
        BufferViewerSliderCollectionFactory(createViewerArgsMapper(params), params)
}

/**
 * Аргументы просмотрщика файла буфера (объекта бизнес-логики [blObjectName]).
 */
@Parcelize
internal class BufferViewerArgsMapper(
    private val deleteService: AttachmentDeleteService,
    private val blObjectName: String
) : ViewerArgsMapper, Parcelable {

    /**
     * Pairs blObjectName with the model id converted by toOldId. Title and thumbnail URI come from
     * the model. No fileInfo is passed, unlike the FileInfoViewModel overload below.
     */
    override fun map(model: AttachmentModel): ViewerArgs = RegularAttachmentViewerArgs(
        attachmentParams = RegularAttachmentParams(blObjectName, model.id.toOldId()),
        title = model.fullTitle(),
        thumbnailPreviewUri = model.thumbnailPreviewUri(),
        deleteService = deleteService
    )

    /** Аргументы просмотрщика файла буфера по сведениям ядра [fileInfo]. */
    fun map(fileInfo: FileInfoViewModel): ViewerArgs = RegularAttachmentViewerArgs(
        attachmentParams = RegularAttachmentParams(blObjectName, fileInfo.getOldAttachmentId()),
        title = fileInfo.getFullName(),
        deleteService = deleteService,
        fileInfo = fileInfo
    )
}

/**
 * Коллекция слайдера - файлы (без папок) буфера по [params]. Буфер листается с начала, поэтому
 * якорь не передаётся в коллекцию.
 */
@Parcelize
internal class BufferViewerSliderCollectionFactory(
    private val mapper: BufferViewerArgsMapper,
    private val params: BufferListParams
) : ViewerSliderCollectionFactory {

    /**
     * anchor is not used: every collection starts from a null buffer anchor and pages in the
     * requested direction, with itemsOnPage items per page. The lazy block defers the
     * BufferCollectionProvider request until the collection first reads it.
     */
    override fun createCollection(
        anchor: ViewerArgs?,
        itemsOnPage: Long,
        direction: ViewerSliderDirection
    ): ViewerSliderCollection = FileInfoViewerSliderCollection(
        lazy {
            // The filter comes from buildControllerFilter(false) on the list params. The
            // collection turns the returned items into viewer arguments through mapper::map, so
            // they share this factory's blObjectName and deleteService.
            BufferCollectionProvider.instance().get(
                params.buildControllerFilter(false),
                PaginationOfBufferAnchor(null, direction.toDirectionType(), itemsOnPage)
            )
        },
        mapper::map
    )
}
