/*
 * Converts a core Consultation into a SupportConsultationItem. Identifiers, operator name and the
 * closed flag are copied directly; the last-message block is built with the formatter given at
 * creation.
 */
package ru.gardetra.sbis.communicator_support_consultation_list.mapper

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ru.gardetra.sbis.communicator.common.list.LastMessageItem
import ru.gardetra.sbis.consultations.generated.Consultation
import ru.gardetra.sbis.design.list_header.format.ListDateFormatter

/**
 * Маппер консультации ядра в элемент списка; даты форматирует [dateFormatter].
 */
class SupportConsultationMapper @AssistedInject constructor(
    @Assisted private val dateFormatter: ListDateFormatter
) {

    fun map(consultation: Consultation): SupportConsultationItem =
        SupportConsultationItem(
            uuid = consultation.uuid,
            personName = consultation.operatorName,
            lastMessage = with(consultation) {
                // Text, date, outgoing flag and unread count all come from the consultation; the
                // assisted formatter is passed along for the date.
                LastMessageItem.of(dateFormatter, lastMessage, lastMessageDate, lastMessageOutgoing, unreadCount)
            },
            isClosed = consultation.closed,
            channelUuid = consultation.channelUuid,
            lastMessageUuid = consultation.lastMessageUuid
        )
}
