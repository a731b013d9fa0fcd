// Stand-in for the native core's ConsultationService binding (ru.gardetra.sbis.consultations.generated):
// consultations are the "consultations" records of NativeCoreData, each {"uuid", "channelUuid",
// "operatorName", "lastMessage", "lastMessageDate" ("yyyy-MM-dd'T'HH:mm:ss"), "lastMessageOutgoing",
// "unreadCount", "closed"}; support channels are its "support_channels" records, each {"uuid", "sppUuid", "name",
// "lastMessage", "lastMessageDate", "lastMessageOutgoing", "unreadCount", "isPublic"}.
package ru.gardetra.sbis.consultations.generated

import com.google.gson.GsonBuilder
import java.util.ArrayList
import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData

/**
 * Сервис консультаций поддержки ядра.
 */
class ConsultationService private constructor() {

    /** Консультации канала [channelUuid]: с последним сообщением новее - первыми. */
    fun listConsultations(channelUuid: UUID): ArrayList<Consultation> =
        NativeCoreData.table(TABLE)
            .map { GSON.fromJson(it, Consultation::class.java) }
            .filter { it.channelUuid == channelUuid }
            .sortedByDescending { it.lastMessageDate }
            .toCollection(ArrayList())

    /** Каналы поддержки компании [sppUuid], публичные - только при [withPublic]: свежие первыми. */
    fun listChannels(sppUuid: UUID, withPublic: Boolean): ArrayList<SupportChannel> =
        NativeCoreData.table(CHANNELS_TABLE)
            .map { GSON.fromJson(it, SupportChannel::class.java) }
            .filter { it.sppUuid == sppUuid && (withPublic || !it.isPublic) }
            .sortedByDescending { it.lastMessageDate }
            .toCollection(ArrayList())

    companion object {
        private const val TABLE = "consultations"
        private const val CHANNELS_TABLE = "support_channels"
        private val GSON = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()
        private val INSTANCE = ConsultationService()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): ConsultationService = INSTANCE
    }
}
