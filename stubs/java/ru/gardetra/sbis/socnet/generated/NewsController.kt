// Stand-in for the native core's news service of the social network (ru.gardetra.sbis.socnet.generated):
// news items ("news" records {"uuid", "channelUuid", "channelName", "title",
// "text", "url", "likes", "liked", "blocked", "recipients"}),
// their comments ("news_comments" {"uuid", "newsUuid", "parentUuid", "author", "text", "own"}) and reposts
// ("news_reposts"); reads come from the records, writes change them.
package ru.gardetra.sbis.socnet.generated

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeNetwork
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.string

/** Новость ядра. */
data class News(
    val uuid: UUID,
    val channelUuid: UUID?,
    val channelName: String,
    val title: String,
    val text: String,
    val url: String,
    val likes: Int,
    val liked: Boolean,
    val blocked: Boolean,
    val recipients: List<String>
)

/** Комментарий к новости; [parentUuid] - комментарий, на который это ответ. */
data class NewsComment(
    val uuid: UUID,
    val newsUuid: UUID,
    val parentUuid: UUID?,
    val author: String,
    val text: String,
    val own: Boolean
)

/** Сервис новостей ядра. */
class NewsController private constructor() {

    /** Новость [uuid]; null - её нет. Без сети - ошибка сети ядра. */
    fun read(uuid: UUID): News? = record(uuid.also { NativeNetwork.requireCloud() })?.let {
        News(
            uuid, it.string("channelUuid")?.let(UUID::fromString), it.string("channelName").orEmpty(),
            it.string("title").orEmpty(), it.string("text").orEmpty(), it.string("url").orEmpty(),
            it.int("likes") ?: 0, it.flag("liked"), it.flag("blocked"),
            it.getAsJsonArray("recipients")?.map { recipient -> recipient.asString }.orEmpty()
        )
    }

    /** Комментарии новости [newsUuid] в порядке написания. */
    fun comments(newsUuid: UUID): List<NewsComment> = commentRecords()
        .filter { it.string("newsUuid") == newsUuid.toString() }
        .map {
            NewsComment(
                UUID.fromString(it.string("uuid")), newsUuid, it.string("parentUuid")?.let(UUID::fromString),
                it.string("author").orEmpty(), it.string("text").orEmpty(), it.flag("own")
            )
        }

    /** Написать комментарий [text] к новости [newsUuid] (ответом на [parentUuid]) от имени вошедшего пользователя. */
    fun addComment(newsUuid: UUID, parentUuid: UUID?, text: String): NewsComment {
        val author = CoreSession.accountRecord?.let { "${it.string("name").orEmpty()} ${it.string("surname").orEmpty()}".trim() } ?: GUEST
        val comment = NewsComment(UUID.randomUUID(), newsUuid, parentUuid, author, text, true)
        commentRecords().add(JsonObject().apply {
            addProperty("uuid", comment.uuid.toString())
            addProperty("newsUuid", newsUuid.toString())
            addProperty("parentUuid", parentUuid?.toString())
            addProperty("author", author)
            addProperty("text", text)
            addProperty("own", true)
        })
        return comment
    }

    /** Изменить текст своего комментария [uuid]; false - такого нет. */
    fun updateComment(uuid: UUID, text: String): Boolean {
        val record = commentRecords().filter { it.string("uuid") == uuid.toString() && it.flag("own") }.singleOrNull() ?: return false
        record.addProperty("text", text)
        return true
    }

    /** Удалить свой комментарий [uuid] с ответами на него; false - такого нет. */
    fun deleteComment(uuid: UUID): Boolean {
        val records = commentRecords()
        val own = records.filter { it.string("uuid") == uuid.toString() && it.flag("own") }.singleOrNull() ?: return false
        records.remove(own)
        records.filter { it.string("parentUuid") == uuid.toString() }.forEach { records.remove(it) }
        return true
    }

    /** Поставить или снять отметку "нравится" новости [newsUuid]; новость с новым счётчиком. */
    fun toggleLike(newsUuid: UUID): News? {
        val record = record(newsUuid) ?: return null
        val liked = !record.flag("liked")
        record.addProperty("liked", liked)
        record.addProperty("likes", (record.int("likes") ?: 0) + if (liked) 1 else -1)
        return read(newsUuid)
    }

    /** Опубликовать репост новости [newsUuid] в [destination] для [recipients]; uuid репоста. */
    fun repost(newsUuid: UUID, destination: PublicationDestination, recipients: List<String>): UUID {
        val uuid = UUID.randomUUID()
        NativeCoreData.table("news_reposts").add(JsonObject().apply {
            addProperty("uuid", uuid.toString())
            addProperty("newsUuid", newsUuid.toString())
            addProperty("destination", destination.name)
            add("recipients", JsonArray().apply { recipients.forEach(::add) })
        })
        return uuid
    }

    private fun record(uuid: UUID): JsonObject? = NativeCoreData.table("news").map { it.asJsonObject }
        .firstOrNull { it.string("uuid") == uuid.toString() }

    private fun commentRecords(): JsonArray = NativeCoreData.table("news_comments")

    private fun JsonArray.filter(predicate: (JsonObject) -> Boolean) = map { it.asJsonObject }.filter(predicate)

    companion object {
        private val INSTANCE = NewsController()
        private const val GUEST = "Гость"

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): NewsController = INSTANCE
    }
}
