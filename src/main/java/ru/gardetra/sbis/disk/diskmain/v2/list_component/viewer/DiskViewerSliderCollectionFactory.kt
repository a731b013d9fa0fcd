/*
 * Builds DiskViewerSliderCollection instances for the viewer slider from a starting ViewerArgs, a
 * page size and a direction. createCollection turns the anchor into an AnchorVariant and maps the
 * slider direction to the service DirectionType. It then wraps both, with the page size, in a
 * PaginationOfAnchorVariant and passes that, together with the mapper and list params, to the new
 * collection. The class is @Parcelize, so mapper and listParams must themselves be parcelable for
 * the factory to be written to a Parcel.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component.viewer

import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.decl.viewer.RegularAttachmentViewerArgs
import ru.gardetra.sbis.attachments.generated.AttachAnchor
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams
import ru.gardetra.sbis.disk.generated.AnchorVariant
import ru.gardetra.sbis.disk.generated.DiskFilesCollectionProvider
import ru.gardetra.sbis.disk.generated.PaginationOfAnchorVariant
import ru.gardetra.sbis.disk.generated.SearchAnchor
import ru.gardetra.sbis.service.generated.DirectionType
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderCollection
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderCollectionFactory
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderDirection
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs

/**
 * Фабрика для создания колекции дисковых файлов и папок.
 * Используется в информационном вьюере.
 *
 * @param mapper Маппер сущностей диска в ViewerArgs.
 * @param listParams Параметры списка дисковых файлов и папок.
 */
@Parcelize
internal class DiskViewerSliderCollectionFactory(
        private val mapper: DiskViewerArgsMapper,
        private val listParams: DiskListParams
) : ViewerSliderCollectionFactory {

    override fun createCollection(
            anchor: ViewerArgs?,
            itemsOnPage: Long,
            direction: ViewerSliderDirection
    ): ViewerSliderCollection {
        // Wrapped in lazy so that DiskFilesCollectionProvider.instance() is called only when the
        // collection first needs the provider, not when the factory creates the collection.
        val collectionProvider = lazy {
            DiskFilesCollectionProvider.instance()
        }
        // A null result means there is no starting item, and the pagination is built with a null
        // anchor variant.
        val anchorVariant = anchor.createAnchorVariant()
        val directionType = when (direction) {
            ViewerSliderDirection.FORWARD -> DirectionType.FORWARD
            ViewerSliderDirection.BACKWARD -> DirectionType.BACKWARD
            ViewerSliderDirection.BOTH_WAY -> DirectionType.BOTHWAY
        }
        val anchorVariantPage = PaginationOfAnchorVariant(
                anchorVariant,
                directionType,
                itemsOnPage
        )
        return DiskViewerSliderCollection(collectionProvider, mapper, listParams, anchorVariantPage)
    }

    /**
     * Создает анкор для поиска/списка.
     */
    private fun ViewerArgs?.createAnchorVariant(): AnchorVariant? =
        (this as? RegularAttachmentViewerArgs)?.let { regularAttachmentViewerArgs ->
            AnchorVariant().apply {
                // With a search filter, the anchor is a SearchAnchor built from order and
                // localUuid. The return null inside apply leaves createAnchorVariant itself, so a
                // missing order or uuid gives no anchor rather than a half-filled AnchorVariant.
                // Args that are not RegularAttachmentViewerArgs also give null.
                if (listParams.searchFilter != null) {
                    fieldSearchAnchor = SearchAnchor(
                        regularAttachmentViewerArgs.attachmentParams.order ?: return null,
                        regularAttachmentViewerArgs.attachmentParams.attachmentId.localUuid ?: return null
                    )
                } else {
                    // takeIf turns a localId of 0 into null, so an id of 0 is treated as absent
                    // and the whole function returns null.
                    fieldAttachAnchor = AttachAnchor(regularAttachmentViewerArgs.attachmentParams.attachmentId.localId.takeIf { it != 0L } ?: return null)
                }
            }
        }
}
