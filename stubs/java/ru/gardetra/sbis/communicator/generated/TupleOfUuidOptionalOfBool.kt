// Stand-in for the native core's TupleOfUuidOptionalOfBool record (binding ru.gardetra.sbis.communicator.generated).
package ru.gardetra.sbis.communicator.generated

import java.util.UUID

/**
 * Идентификатор элемента коллекции сообщений: uuid сообщения [first] и признак папки [second]
 * (null, если не задан).
 */
data class TupleOfUuidOptionalOfBool(
    var first: UUID,
    var second: Boolean?
)
