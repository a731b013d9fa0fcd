// Stand-in for the native core's binding (service module): a selected item of a collection.
package ru.gardetra.sbis.service.generated

/** Выбранный элемент коллекции: его позиция. */
data class Selection(
    var index: Long
)
