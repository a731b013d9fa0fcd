// Stand-in for the native core's TupleOfInt32Int32 record (binding ru.gardetra.sbis.communicator.generated).
package ru.gardetra.sbis.communicator.generated

/** Пара чисел: начало [first] и конец [second] найденного фрагмента. */
data class TupleOfInt32Int32(
    var first: Int,
    var second: Int
)
