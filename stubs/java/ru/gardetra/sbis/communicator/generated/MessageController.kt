// Stand-in for the native core's MessageController binding (ru.gardetra.sbis.communicator.generated): messages
// are the "messages" records of NativeCoreData, each {"uuid", "themeId", "text", "authorName", "outgoing",
// "date" ("yyyy-MM-dd'T'HH:mm:ss")}. Pages come back as the core's binary answer: UTF-8 JSON
// {"messages": [...], "haveMore": bool, "metadata": {...}}.
package ru.gardetra.sbis.communicator.generated

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.util.Date
import java.util.UUID
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeEvent

/**
 * Сообщения диалогов ядра.
 */
class MessageController private constructor() {

    private val dataRefreshed = NativeEvent<DataRefreshedMessageControllerCallback>()

    /** Страница сообщений диалога [MessageFilter.themeId]: новые первыми, старше [MessageFilter.fromUuid]. */
    fun listBinary(filter: MessageFilter): ByteArray {
        val messages = messagesOf(filter.themeId)
        val from = filter.fromUuid
            ?.let { anchor -> messages.indexOfFirst { it.uuid == anchor } + 1 }
            ?: 0
        val page = messages.drop(from).take(filter.count.coerceAtLeast(0))
        val answer = JsonObject().apply {
            add("messages", GSON.toJsonTree(page))
            addProperty("haveMore", from + page.size < messages.size)
            add("metadata", JsonObject().apply { addProperty(KEY_THEME_ID, filter.themeId.toString()) })
        }
        return GSON.toJson(answer).toByteArray(Charsets.UTF_8)
    }

    /** То же, что [listBinary]: облако отвечает теми же сообщениями. */
    fun refreshBinary(filter: MessageFilter): ByteArray = listBinary(filter)

    /** Сообщение [uuid]. */
    @Throws(SbisException::class)
    fun read(uuid: UUID): Message =
        records().map(::toMessage).firstOrNull { it.uuid == uuid }
            ?: throw SbisException(NOT_FOUND, "Message not found: $uuid", "")

    /** Отправить сообщение: оно становится исходящим, со временем отправки - сейчас. */
    fun send(message: Message): Message = post(message.copy(outgoing = true, date = Date()))

    /** Добавить в диалог сообщение [message] как есть (от собеседника или службы). */
    fun post(message: Message): Message {
        NativeCoreData.add(TABLE, GSON.toJsonTree(message))
        notifyChanged(message)
        return message
    }

    /** Изменить текст своего сообщения. */
    @Throws(SbisException::class)
    fun update(message: Message): Message {
        val record = record(message.uuid)
        record.addProperty("text", message.text)
        return toMessage(record).also(::notifyChanged)
    }

    /** Удалить сообщение [uuid]. */
    @Throws(SbisException::class)
    fun delete(uuid: UUID) {
        val record = record(uuid)
        val message = toMessage(record)
        NativeCoreData.remove(TABLE, record)
        notifyChanged(message)
    }

    /** Событие обновления сообщений. */
    fun dataRefreshed(): NativeEvent<DataRefreshedMessageControllerCallback> = dataRefreshed

    private fun notifyChanged(message: Message) {
        dataRefreshed.emit {
            it.onEvent(hashMapOf(KEY_THEME_ID to message.themeId.toString(), KEY_IDO to message.uuid.toString()))
        }
    }

    /** Сообщения диалога [themeId]: новые первыми. */
    fun messagesOf(themeId: UUID): List<Message> =
        records().map(::toMessage).filter { it.themeId == themeId }.sortedByDescending { it.date }

    private fun record(uuid: UUID): JsonObject =
        records().firstOrNull { it.get("uuid")?.asString == uuid.toString() }
            ?: throw SbisException(NOT_FOUND, "Message not found: $uuid", "")

    private fun toMessage(record: JsonObject): Message = GSON.fromJson(record, Message::class.java)

    private fun records(): List<JsonObject> = NativeCoreData.records(TABLE)

    companion object {
        private val INSTANCE = MessageController()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): MessageController = INSTANCE
    }
}

private const val TABLE = "messages"
private const val KEY_THEME_ID = "ThemeId"
private const val KEY_IDO = "Ido"
private const val NOT_FOUND = -1
private val GSON = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()
