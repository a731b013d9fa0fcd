// Stand-in for the native core's binding (disk module): the kind of a control item of the disk list.
package ru.gardetra.sbis.disk.generated

/** Тип контрола списка диска. */
enum class ControlType {
    /** "Ещё": открыть раздел целиком. */
    MORE
}
