// Stand-in for the native core's PersonCardController binding (ru.gardetra.sbis.employees.generated): the
// controller behind person cards; the client app reads no card through it.
package ru.gardetra.sbis.employees.generated

/** Контроллер карточек персон ядра. */
class PersonCardController private constructor() {

    companion object {
        private val INSTANCE = PersonCardController()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): PersonCardController = INSTANCE
    }
}
