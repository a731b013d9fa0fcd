/*
 * Suspending helper that asks the data source to create a nomenclature under the given parent
 * UUID.
 */
package ru.gardetra.sbis.catalog_card.nom.viewmodel

import java.util.UUID

import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource

private suspend fun createChildNomenclature(
    source: NomenclatureCardDataSource,
    parentUuid: UUID
) = source.createNomenclature(parentUuid)
