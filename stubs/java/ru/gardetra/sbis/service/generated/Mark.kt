// Stand-in for the native core's binding (service module): the marked (current) item of a collection.
package ru.gardetra.sbis.service.generated

/** Отмеченный (текущий) элемент коллекции: его позиция, null — отметки нет. */
data class Mark(
    var index: Long?
)
