package ru.gardetra.sbis.catalog_card.nom.viewmodel

import ru.gardetra.sbis.catalog_common.data.items.CatalogDataService

// Для случая удаления черновика результат не важен
private object RemoveDraftResultHandler : (CatalogDataService.DeleteResult) -> Unit {
    /**
     * Failures are ignored as well; nothing is reported back.
     */
    override fun invoke(result: CatalogDataService.DeleteResult) {
    }
}
