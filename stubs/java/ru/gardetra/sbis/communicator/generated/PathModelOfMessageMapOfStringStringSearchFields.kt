// Stand-in for the native core's PathModelOfMessageMapOfStringStringSearchFields enum (binding ru.gardetra.sbis.communicator.generated).
package ru.gardetra.sbis.communicator.generated

/** Поле, в котором найден текст поиска. */
enum class PathModelOfMessageMapOfStringStringSearchFields {
    TITLE
}
