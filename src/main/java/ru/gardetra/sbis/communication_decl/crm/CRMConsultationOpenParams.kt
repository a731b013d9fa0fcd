package ru.gardetra.sbis.communication_decl.crm

import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Открытие существующей консультации.
 *
 * @property relevantMessageUuid сообщение, к которому прокрутить чат.
 * @property isSabyget консультация приложения клиента.
 * @property isEditable можно ли писать в чат.
 */
@Parcelize
data class CRMConsultationOpenParams(
    val relevantMessageUuid: UUID?,
    val isSabyget: Boolean,
    override val case: CRMConsultationCase,
    val isEditable: Boolean
) : CRMConsultationParams
