package ru.gardetra.sbis.catalog.data

import ru.gardetra.sbis.catalog.contents.generated.ContentElementModel
import ru.gardetra.sbis.catalog.contents.generated.ContentModel
import ru.gardetra.sbis.catalog_common.data.contents.ContentElement
import ru.gardetra.sbis.catalog_common.data.contents.ContentsNomenclature

/**
 * Преобразует моедль содержимого в модель номенклатуры
 */
internal fun convertContentModel(m: ContentModel): ContentsNomenclature =
    ContentsNomenclature(
        m.originalId.toInt(),
        m.name,
        m
            .elements
            .map {
                // Each element gets the content's own originalId, so elements without a parent are
                // attached to the content itself.
                convertContentElementsModel(it, m.originalId)
            }
    )

/**
 * folder falls back to contentId when the element has no parent. measurementUnitName prefers the
 * pack abbreviation, then the pack name, then the base abbreviation, then the base name, and is
 * null without eiu.
 */
fun convertContentElementsModel(m: ContentElementModel, contentId: Long): ContentElement =
    ContentElement(
        id = m.originalId.toInt(),
        folder = m.parentId?.toInt() ?: contentId.toInt(),
        nomenclatureName = m.nomenclatureName,
        nomenclatureDeleted = m.nomenclatureDeleted,
        qty = m.qty,
        measurementUnitName = m.eiu?.let { it.pack?.abbr ?: it.pack?.name ?: it.base.abbr ?: it.base.name }
    )
