@file:JvmName("AttachmentListParamsConst")

package ru.gardetra.sbis.attachments.decl.v2.params

import java.util.UUID

/** Идентификатор-заглушка сущности: список не привязан к конкретной сущности (например, поиск по всему диску). */
val STUB_ENTITY_ID: UUID = UUID(0L, 0L)
