package ru.gardetra.sbis.catalog_common.events

import ru.gardetra.sbis.catalog_decl.catalog.NavigationEvent
import ru.gardetra.sbis.catalog_decl.catalog.Packs

/** Изменён список упаковок номенклатуры: [packsList]. */
class OnChangedPacksList(val packsList: List<Packs>) : NavigationEvent
