/*
 * Decodes a UTF-8 JSON byte array with Gson into one page of messages. The "messages" array and
 * the "metadata" object are parsed with reusable type tokens, and "haveMore" is read as a boolean.
 * An absent key gives an empty list, an empty map or false.
 */
package ru.gardetra.sbis.communicator.common.conversation.crud

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import ru.gardetra.sbis.communicator.common.conversation.data.ListResultOfMessageMapOfStringString
import ru.gardetra.sbis.communicator.generated.Message

/**
 * Разбор бинарного ответа контроллера сообщений (UTF-8 JSON: "messages", "haveMore", "metadata")
 * в страницу сообщений.
 */
class MessageControllerBinaryMapper {

    fun map(binary: ByteArray): ListResultOfMessageMapOfStringString {
        val answer = GSON.fromJson(String(binary, Charsets.UTF_8), JsonObject::class.java)
        val messages: List<Message> = answer.get("messages")
            ?.let { GSON.fromJson<List<Message>>(it, MESSAGES_TYPE) }
            .orEmpty()
        val metadata: Map<String, String> = answer.get("metadata")
            ?.let { GSON.fromJson<Map<String, String>>(it, METADATA_TYPE) }
            .orEmpty()
        return ListResultOfMessageMapOfStringString(messages, answer.get("haveMore")?.asBoolean ?: false, metadata)
    }

    private companion object {
        /**
         * Message dates must match the pattern date, 'T', then time to seconds, with no zone or
         * fraction; any other date text makes parsing fail.
         */
        val GSON = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()
        /**
         * Type tokens keep the generic element types that a plain class literal would lose.
         */
        val MESSAGES_TYPE = object : TypeToken<List<Message>>() {}.type
        val METADATA_TYPE = object : TypeToken<Map<String, String>>() {}.type
    }
}
