package ru.gardetra.sbis.catalog_common.events

import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel
import ru.gardetra.sbis.catalog_decl.catalog.NavigationEvent

/** Выбран тип номенклатуры [nomenclatureTypeModel]. */
class ChangeTypeNomenclature(val nomenclatureTypeModel: NomenclatureTypeModel) : NavigationEvent

/** Выбор типа номенклатуры отменён. */
object CancelChangeNomenclatureType : NavigationEvent
