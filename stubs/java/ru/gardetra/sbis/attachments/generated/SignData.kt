// Stand-in for the native core's binding (attachments module): the records of the signatures of an
// attachment, their filter, page and refresh callback.
package ru.gardetra.sbis.attachments.generated

import java.util.UUID

/**
 * Подпись вложения.
 *
 * @property fullName ФИО подписавшего
 * @property companyName организация подписавшего
 * @property inn ИНН
 * @property ownerId пользователь, которому принадлежит подпись
 */
class SignData(val fullName: String, val companyName: String, val inn: String, val ownerId: Long?)

/** Фильтр подписей вложения [attachId]: [pageSize] подписей с позиции [offset]. */
class SignFilter(val attachId: UUID, val offset: Int = 0, val pageSize: Int = 50)

/** Страница подписей [result]; [haveMore] - есть ещё. */
class ListResultOfSignDataMapOfStringString(val result: ArrayList<SignData>, val haveMore: Boolean)

/** Подписи вложения обновились. */
fun interface DataRefreshedSignInfoCallback {
    fun onEvent(params: HashMap<String, String>)
}

/** Получатель зашифрованного файла: лицо [personId] с именем [name] из организации [companyName]. */
class RecipientFace(val personId: UUID, val name: String, val companyName: String?)
