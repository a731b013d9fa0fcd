package ru.gardetra.sbis.catalog_card.nom.viewer

import ru.gardetra.sbis.viewer.decl.viewer.ViewerFacade

/**
 * Просмотрщик изображений карточки номенклатуры для слайдера просмотрщиков: показывает изображение
 * экраном [CatalogCardImageViewerFragment].
 */
class CatalogCardImageViewerFacade : ViewerFacade {

    /** Экран просмотра изображения [imageUrl]. */
    fun createViewerFragment(imageUrl: String): CatalogCardImageViewerFragment =
        CatalogCardImageViewerFragment.newInstance(imageUrl)
}
