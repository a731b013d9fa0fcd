package ru.gardetra.sbis.service

import ru.gardetra.sbis.CXX.EnumFlags
import ru.gardetra.sbis.service.generated.SelectionTypeFlags

/**
 * Выделение в коллекции ядра: выбранные элементы, исключённые внутри выбранных папок,
 * рекурсивность и типы выбираемых объектов.
 */
interface SelectionDataProtocol<ID> {
    var selected: ArrayList<ID>
    var excluded: ArrayList<ID>
    var recursive: Boolean
    var types: EnumFlags<SelectionTypeFlags>
}
