// Stand-in for the native core's QuickReplyFilter record (binding ru.gardetra.sbis.consultations.generated).
package ru.gardetra.sbis.consultations.generated

import java.util.UUID

/** Фильтр быстрых ответов: канала [channelUuid], с [searchString] в названии или тексте (null - все). */
data class QuickReplyFilter(
    var channelUuid: UUID,
    var searchString: String?
)
