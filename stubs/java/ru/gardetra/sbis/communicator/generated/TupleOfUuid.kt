// Stand-in for the native core's TupleOfUuid record (binding ru.gardetra.sbis.communicator.generated).
package ru.gardetra.sbis.communicator.generated

import java.util.UUID

/** Идентификатор из одного uuid [first]. */
data class TupleOfUuid(
    var first: UUID
)
