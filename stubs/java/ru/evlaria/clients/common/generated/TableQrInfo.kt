// Stand-in for the native core's TableQrInfo record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import java.util.UUID

/** Стол заведения по QR-коду. */
class TableQrInfo(var companyUuid: UUID, var hallId: Int, var tableId: Int) {
    constructor() : this(UUID(0L, 0L), 0, 0)

    override fun toString(): String = "TableQrInfo{companyUuid=$companyUuid,hallId=$hallId,tableId=$tableId}"
}
