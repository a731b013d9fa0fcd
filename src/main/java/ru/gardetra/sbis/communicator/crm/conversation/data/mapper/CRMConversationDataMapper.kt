/*
 * Builds the toolbar data of the conversation screen from a core Consultation. Besides returning
 * CRMConversationData, apply writes the consultation uuid into the injected
 * CRMCoreConversationInfo, so each call changes state that other holders of that instance read.
 */
package ru.gardetra.sbis.communicator.crm.conversation.data.mapper

import android.content.Context
import javax.inject.Inject
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.communicator.crm.conversation.R
import ru.gardetra.sbis.communicator.design.R as DesignR
import ru.gardetra.sbis.communicator.crm.conversation.data.CRMCoreConversationInfo
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationData
import ru.gardetra.sbis.consultations.generated.Consultation

/**
 * Маппер консультации ядра в шапку переписки [conversationData] (запоминает в ней консультацию):
 * заголовок - поддержка бренда, подзаголовок - оператор, без него - ожидание оператора, у завершённой -
 * что она завершена.
 */
class CRMConversationDataMapper @Inject constructor(
    context: Context,
    private val conversationData: CRMCoreConversationInfo
) : BaseModelMapper<Consultation, CRMConversationData>(context) {

    override fun apply(consultation: Consultation): CRMConversationData {
        // Side effect on the injected instance, done on each call before the result is built.
        conversationData.conversationUuid = consultation.uuid
        // closed is checked first: a closed consultation shows the closed text even when an
        // operator name is set, an open one with an empty name shows the queue text, and otherwise
        // the operator name itself is used.
        val subtitle = when {
            consultation.closed -> context.getString(DesignR.string.communicator_crm_conversation_closed)
            consultation.operatorName.isEmpty() -> context.getString(DesignR.string.communicator_crm_conversation_in_queue)
            else -> consultation.operatorName
        }
        // isRated is true for any non-null rating, and the title is the same brand string for
        // every consultation.
        return CRMConversationData(
            consultationUuid = consultation.uuid,
            channelUuid = consultation.channelUuid,
            title = context.getString(R.string.communicator_crm_brand_title),
            subtitle = subtitle,
            isClosed = consultation.closed,
            isRated = consultation.rating != null
        )
    }
}
