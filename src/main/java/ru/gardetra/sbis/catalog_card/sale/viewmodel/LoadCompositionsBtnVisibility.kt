package ru.gardetra.sbis.catalog_card.sale.viewmodel

import java.util.UUID

import ru.gardetra.retail.compositions_decl.CompositionsFeature

/**
 * Загрузить видимость кнопки состава
 */
private suspend fun CompositionsFeature.DataSource.loadCompositionsBtnVisibility(
    nomenclatureUuid: UUID
) = isEditAvailable(nomenclatureUuid)
