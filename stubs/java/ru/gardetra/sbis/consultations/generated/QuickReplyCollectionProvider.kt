// Stand-in for the native core's QuickReplyCollectionProvider binding (ru.gardetra.sbis.consultations.generated):
// the source of the quick replies of support channels ("quick_replies" records of NativeCoreData).
package ru.gardetra.sbis.consultations.generated

import java.util.UUID

/**
 * Источник коллекций быстрых ответов консультаций ядра.
 */
class QuickReplyCollectionProvider private constructor() {

    /** Коллекция быстрых ответов по [filter]. */
    fun createCollection(filter: QuickReplyFilter): CollectionOfQuickReply = CollectionOfQuickReply(filter)

    /** Есть ли быстрые ответы в канале [channelUuid]. */
    fun hasQuickReplies(channelUuid: UUID): Boolean = repliesOf(channelUuid).isNotEmpty()

    companion object {
        private val INSTANCE = QuickReplyCollectionProvider()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): QuickReplyCollectionProvider = INSTANCE

        internal fun repliesOf(channelUuid: UUID): List<QuickReply> =
            CollectionOfQuickReply.records().filter { it.channelUuid == channelUuid }
    }
}
