// Stand-in for the native core's ConsultationService binding (ru.gardetra.sbis.consultations.generated):
// consultations are the "consultations" records of NativeCoreData, each {"uuid", "channelUuid",
// "operatorName", "lastMessage", "lastMessageDate" ("yyyy-MM-dd'T'HH:mm:ss"), "lastMessageOutgoing",
// "unreadCount", "closed", "rating", "rateComment"}; a consultation's last message is its newest record of
// the "messages" table (the stored one while it has none). Support channels are the "support_channels"
// records, each {"uuid", "sppUuid", "name", "lastMessage", "lastMessageDate", "lastMessageOutgoing",
// "unreadCount", "isPublic"}.
package ru.gardetra.sbis.consultations.generated

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.Date
import java.util.UUID
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.communicator.generated.Message
import ru.gardetra.sbis.communicator.generated.MessageController
import ru.gardetra.sbis.stubs.NativeCoreData

/**
 * Сервис консультаций поддержки ядра.
 */
class ConsultationService private constructor() {

    /** Консультации канала [channelUuid]: с последним сообщением новее - первыми. */
    fun listConsultations(channelUuid: UUID): ArrayList<Consultation> =
        records().map(::toConsultation)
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

    /** Консультация [uuid]. */
    @Throws(SbisException::class)
    fun read(uuid: UUID): Consultation = toConsultation(record(uuid))

    /**
     * Текущая консультация точки продаж [salePoint] (канал поддержки или компания, чей это канал):
     * последняя незавершённая, а если её нет - новая, в очереди.
     */
    @Throws(SbisException::class)
    fun openConsultation(salePoint: UUID): Consultation {
        val channel = NativeCoreData.table(CHANNELS_TABLE).map { GSON.fromJson(it, SupportChannel::class.java) }
            .firstOrNull { !it.isPublic && (it.uuid == salePoint || it.sppUuid == salePoint) }
            ?: throw SbisException(NOT_FOUND, "No support channel of $salePoint", "")
        listConsultations(channel.uuid).firstOrNull { !it.closed }?.let { return it }
        val created = Consultation(UUID.randomUUID(), channel.uuid, "", "", Date(), false, 0, false)
        NativeCoreData.table(TABLE).add(GSON.toJsonTree(created))
        return created
    }

    /** Оценить консультацию [uuid]: [rating] от 1 до 5 и комментарий. */
    @Throws(SbisException::class)
    fun rate(uuid: UUID, rating: Int, comment: String) {
        if (rating !in 1..5) throw SbisException(INVALID, "Rating must be 1..5: $rating", "")
        record(uuid).apply {
            addProperty("rating", rating)
            addProperty("rateComment", comment)
        }
    }

    /** Завершить консультацию [uuid]. */
    @Throws(SbisException::class)
    fun close(uuid: UUID) = record(uuid).addProperty("closed", true)

    /** Вернуть консультацию [uuid] в очередь: оператор снимается. */
    @Throws(SbisException::class)
    fun reassignToQueue(uuid: UUID) = record(uuid).addProperty("operatorName", "")

    /** Попросить в консультации [uuid] контакты клиента: оператор пишет просьбу. */
    @Throws(SbisException::class)
    fun requestContacts(uuid: UUID) {
        val consultation = read(uuid)
        MessageController.instance().post(
            Message(UUID.randomUUID(), uuid, CONTACTS_REQUEST, consultation.operatorName, false, Date())
        )
    }

    /** Все сообщения консультации [uuid] прочитаны. */
    @Throws(SbisException::class)
    fun markRead(uuid: UUID) = record(uuid).addProperty("unreadCount", 0)

    private fun record(uuid: UUID): JsonObject =
        records().firstOrNull { it.get("uuid")?.asString == uuid.toString() }
            ?: throw SbisException(NOT_FOUND, "Consultation not found: $uuid", "")

    private fun records(): List<JsonObject> = NativeCoreData.table(TABLE).map { it.asJsonObject }

    /** Консультация записи [record] с последним сообщением из её сообщений, если они есть. */
    private fun toConsultation(record: JsonObject): Consultation =
        GSON.fromJson(record, Consultation::class.java).apply {
            MessageController.instance().messagesOf(uuid).firstOrNull()?.let { last: Message ->
                lastMessage = last.text
                lastMessageDate = last.date
                lastMessageOutgoing = last.outgoing
                lastMessageUuid = last.uuid
            }
        }

    companion object {
        private const val TABLE = "consultations"
        private const val CHANNELS_TABLE = "support_channels"
        private const val NOT_FOUND = -1
        private const val INVALID = -2
        private const val CONTACTS_REQUEST = "Пожалуйста, оставьте ваши контакты: телефон или e-mail"
        private val GSON = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()
        private val INSTANCE = ConsultationService()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): ConsultationService = INSTANCE
    }
}
