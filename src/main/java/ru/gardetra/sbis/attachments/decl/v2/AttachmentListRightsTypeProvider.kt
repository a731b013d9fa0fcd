package ru.gardetra.sbis.attachments.decl.v2

import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams

/**
 * Поставщик прав пользователя на список вложений с параметрами [PARAMS].
 */
fun interface AttachmentListRightsTypeProvider<PARAMS : AttachmentListParams> {

    /** Права пользователя на список с параметрами [params]. */
    suspend fun getRightsType(params: PARAMS): AttachmentListRightsType
}
