// Stand-in for the native core's binding (attachments module): the service that reads one
// attachment (its file info from AttachmentsCollectionProvider's records, "encrypted": bool), its signatures (table
// "attachment_signatures": {"attachId", "fullName", "companyName", "inn", "ownerId"}) and the
// recipients of an encrypted file (table "attachment_recipients": {"attachId", "personId", "name",
// "companyName"}) and its public link (table "attachment_links": {"attachId", "url", "public",
// "canChange"}) of NativeCoreData.
package ru.gardetra.sbis.attachments.generated

import java.util.UUID
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeEvent
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.stubs.string

/** Сервис вложения. */
class Attachment private constructor() {

    private val signInfoRefreshed = NativeEvent<DataRefreshedSignInfoCallback>()

    /** Сведения о вложении [id], null - вложения нет. */
    fun read(id: UUID): FileInfoViewModel? =
        AttachmentsCollectionProvider.records().firstOrNull { it.string("attachId") == id.toString() }
            ?.let(AttachmentsCollectionProvider::fileInfo)
            ?.also { info ->
                info.signsCount = signatures(id).size.toLong().takeIf { it > 0 }
                info.encrypted = info.encrypted || AttachmentsCollectionProvider.records().any { it.string("attachId") == id.toString() && it.flag("encrypted") }
            }

    /** Подписи вложения из фильтра [filter] страницами по [SignFilter.pageSize]. */
    fun getSignList(filter: SignFilter): ListResultOfSignDataMapOfStringString {
        val all = signatures(filter.attachId)
        val page = all.drop(filter.offset).take(filter.pageSize)
        return ListResultOfSignDataMapOfStringString(ArrayList(page), filter.offset + page.size < all.size)
    }

    /** Подписка на обновление подписей. */
    fun subscribeSignInfoRefreshed(callback: DataRefreshedSignInfoCallback): Subscription =
        signInfoRefreshed.subscribe(callback)

    /** Получатели зашифрованного вложения [id]. */
    fun getEncryptionRecipients(id: UUID): ArrayList<RecipientFace> =
        ArrayList(rows("attachment_recipients", id).map {
            RecipientFace(UUID.fromString(it.string("personId")), it.string("name").orEmpty(), it.string("companyName"))
        })

    /** Ссылка на вложение [id] объекта [blObjectName]; у вложения без ссылки - ошибка. */
    fun getLinkInfo(blObjectName: String, id: UUID): LinkInfo = linkInfo(link(id))

    /** Открыть или закрыть публичный доступ к вложению [id]; без права на это - ошибка. */
    @Synchronized
    fun setPubliclyAvailable(blObjectName: String, id: UUID, publiclyAvailable: Boolean): LinkInfo {
        val record = link(id)
        if (!record.flag("canChange")) throw AttachmentException("No right to change the link of $id")
        record.addProperty("public", publiclyAvailable)
        return linkInfo(record)
    }

    /** Дать лицам [personIds] доступ к вложению [id] (записи таблицы "attachment_access"). */
    fun grantAccess(id: UUID, personIds: ArrayList<UUID>) {
        personIds.forEach { person ->
            NativeCoreData.table("attachment_access").add(com.google.gson.JsonObject().apply {
                addProperty("attachId", id.toString())
                addProperty("personId", person.toString())
            })
        }
    }

    private fun link(id: UUID) = rows("attachment_links", id).firstOrNull() ?: throw AttachmentException("Attachment $id has no link")

    private fun linkInfo(record: com.google.gson.JsonObject) =
        LinkInfo(record.string("url").orEmpty(), record.flag("public"), record.flag("canChange"))

    private fun signatures(id: UUID) = rows("attachment_signatures", id).map {
        SignData(it.string("fullName").orEmpty(), it.string("companyName").orEmpty(), it.string("inn").orEmpty(), it.int("ownerId")?.toLong())
    }

    private fun rows(table: String, id: UUID) =
        NativeCoreData.table(table).map { it.asJsonObject }.filter { it.string("attachId") == id.toString() }

    companion object {
        private val instance = Attachment()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): Attachment = instance
    }
}
