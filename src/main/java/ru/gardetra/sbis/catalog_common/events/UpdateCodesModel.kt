package ru.gardetra.sbis.catalog_common.events

import ru.gardetra.sbis.catalog_common.data.CodesModel
import ru.gardetra.sbis.catalog_decl.catalog.NavigationEvent

/** Изменены коды номенклатуры: [codesModel]. */
class UpdateCodesModel(val codesModel: CodesModel) : NavigationEvent
