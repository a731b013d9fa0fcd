package ru.gardetra.sbis.crud3.view

import ru.gardetra.sbis.crud3.view.datachange.DataChange

/** Преобразует элементы изменения данных [DataChange] из [MODEL] в элементы списка. */
class DataChangeMapper<MODEL> {

    fun <ITEM> map(dataChange: DataChange<MODEL>, mapItem: (MODEL) -> ITEM): DataChange<ITEM> =
        DataChange(dataChange.allItems.map(mapItem))
}
