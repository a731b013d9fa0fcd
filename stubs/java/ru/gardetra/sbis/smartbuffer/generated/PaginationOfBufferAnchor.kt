// Stand-in for the native core's binding (smart buffer module): the page of a buffer list request.
package ru.gardetra.sbis.smartbuffer.generated

import ru.gardetra.sbis.service.generated.DirectionType

/** Страница запроса списка буфера: после якоря [anchor] (null - с начала) по [pageSize] файлов. */
class PaginationOfBufferAnchor(
    val anchor: BufferAnchor?,
    val direction: DirectionType,
    val pageSize: Long
)
