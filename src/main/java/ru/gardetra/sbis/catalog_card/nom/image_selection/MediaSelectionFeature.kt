package ru.gardetra.sbis.catalog_card.nom.image_selection

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * API получения картинок номенклатуры из микросервиса медиаселектора.
 */
interface MediaSelectionFeature : Feature
