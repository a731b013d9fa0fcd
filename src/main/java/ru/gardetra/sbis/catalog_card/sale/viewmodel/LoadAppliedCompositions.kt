package ru.gardetra.sbis.catalog_card.sale.viewmodel

import java.util.UUID

import ru.gardetra.retail.compositions_decl.CompositionsFeature

/**
 * Загрузить примененные композиции
 */
private suspend fun CompositionsFeature.DataSource.loadAppliedCompositions(
    nomenclatureUuid: UUID
) = getCompositions(nomenclatureUuid)
