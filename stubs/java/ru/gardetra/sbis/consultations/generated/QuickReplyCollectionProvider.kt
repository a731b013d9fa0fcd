// Stand-in for the native core's QuickReplyCollectionProvider binding (ru.gardetra.sbis.consultations.generated):
// the source of the operator's quick replies of support consultations.
package ru.gardetra.sbis.consultations.generated

/**
 * Источник коллекций быстрых ответов консультаций ядра.
 */
class QuickReplyCollectionProvider private constructor() {

    companion object {
        private val INSTANCE = QuickReplyCollectionProvider()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): QuickReplyCollectionProvider = INSTANCE
    }
}
