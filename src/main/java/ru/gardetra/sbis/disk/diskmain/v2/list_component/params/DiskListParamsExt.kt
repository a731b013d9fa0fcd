package ru.gardetra.sbis.disk.diskmain.v2.list_component.params

/** Облака корней, по которым параметры узнают раздел. */
private const val RECENT_CLOUD_ID = "recent"
private const val MESSAGES_CLOUD_ID = "messages"
private const val MY_TRASH_CLOUD_ID = "mytrash"
private const val COMMON_TRASH_CLOUD_ID = "commontrash"
private const val MY_DOCS_CLOUD_ID = "mydocs"
private const val COMMON_DOCS_CLOUD_ID = "commondocs"

/** Открыт ли раздел недавних файлов. */
internal fun isRecent(params: DiskListParams): Boolean = params.root?.cloudId == RECENT_CLOUD_ID

/** Открыт ли раздел файлов из сообщений. */
internal fun isMessages(params: DiskListParams): Boolean = params.root?.cloudId == MESSAGES_CLOUD_ID

/** Открыта ли корзина (личная или общая). */
internal val DiskListParams.isTrash: Boolean
    get() = root?.cloudId == MY_TRASH_CLOUD_ID || root?.cloudId == COMMON_TRASH_CLOUD_ID

/** Открыт ли личный диск или диск компании. */
internal fun DiskListParams?.isMyOrCompany(): Boolean =
    this?.root?.cloudId == MY_DOCS_CLOUD_ID || this?.root?.cloudId == COMMON_DOCS_CLOUD_ID

/** Поддерживается ли поиск; без параметров — нет. */
internal fun DiskListParams?.isSupportSearching(): Boolean = this?.isSupportSearching() ?: false

/** Идёт ли поиск, который можно сбросить в этих параметрах. */
internal fun DiskListParams?.isSearching(): Boolean = isSupportSearching() && this?.searchFilter != null

/** Текущий поисковый запрос; пустой, если поиска нет. */
internal fun DiskListParams?.getCurrentSearchQuery(): String =
    if (isSearching()) this?.searchFilter?.query.orEmpty() else ""
