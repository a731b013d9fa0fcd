// Stand-in for the native core's binding (attachments module): the page of an attachment list request.
package ru.gardetra.sbis.attachments.generated

import ru.gardetra.sbis.service.generated.DirectionType

/** Страница запроса списка вложений: после якоря [anchor] (null - с начала) по [pageSize] вложений. */
class PaginationOfAttachAnchor(
    val anchor: AttachAnchor?,
    val direction: DirectionType,
    val pageSize: Long
)
