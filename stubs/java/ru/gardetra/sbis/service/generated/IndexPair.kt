// Stand-in for the native core's binding (service module): a move of a collection item from one index to another.
package ru.gardetra.sbis.service.generated

/** Перемещение элемента коллекции с позиции [firstIndex] на [secondIndex]. */
data class IndexPair(
    var firstIndex: Long,
    var secondIndex: Long
)
