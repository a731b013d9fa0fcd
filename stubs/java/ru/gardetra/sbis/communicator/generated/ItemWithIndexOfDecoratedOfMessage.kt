// Stand-in for the native core's ItemWithIndexOfDecoratedOfMessage record (binding ru.gardetra.sbis.communicator.generated).
package ru.gardetra.sbis.communicator.generated

/** Сообщение коллекции [item] и его позиция [index]. */
data class ItemWithIndexOfDecoratedOfMessage(
    var index: Long,
    var item: DecoratedOfMessage
)
