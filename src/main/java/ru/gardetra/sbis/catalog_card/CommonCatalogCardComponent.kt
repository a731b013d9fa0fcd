package ru.gardetra.sbis.catalog_card

import ru.gardetra.sbis.catalog_card.nom.viewer.CatalogCardImageViewerFacade

/**
 * Общие зависимости экранов карточки, не требующие графа Dagger.
 */
internal class CommonCatalogCardComponent {

    private val imageViewerFacade = CatalogCardImageViewerFacade()

    /** Просмотрщик изображений карточки; один на компонент. */
    fun catalogCardImageViewerFacade(): CatalogCardImageViewerFacade = imageViewerFacade
}
