// Stand-in for the native core's binding (service module): whether a collection has more data in each direction.
package ru.gardetra.sbis.service.generated

/** Есть ли у коллекции ещё данные назад ([backward]) и вперёд ([forward]). */
data class DirectionStatus(
    var backward: Boolean,
    var forward: Boolean
)
