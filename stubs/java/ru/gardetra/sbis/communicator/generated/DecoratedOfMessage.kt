// Stand-in for the native core's DecoratedOfMessage record (binding ru.gardetra.sbis.communicator.generated).
package ru.gardetra.sbis.communicator.generated

/** Сообщение коллекции переписки [item] с его идентификатором в коллекции [ident]. */
data class DecoratedOfMessage(
    var item: Message,
    var ident: TupleOfUuidOptionalOfBool = TupleOfUuidOptionalOfBool(item.uuid, null)
)
