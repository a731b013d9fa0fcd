// Stand-in for the native core's MainDomainController binding (ru.gardetra.sbis.desktop.working_domain.generated):
// keeps the working domain in memory and reports its change to the subscribers of domainChanged.
package ru.gardetra.sbis.desktop.working_domain.generated

import ru.gardetra.sbis.stubs.NativeEvent

/**
 * Рабочий домен облака, с которым работает ядро.
 */
class MainDomainController private constructor() {

    private val domainChanged = NativeEvent<DomainChangedCallback>()

    /** Текущий домен. */
    @Volatile
    var domain: DomainDescription = DomainDescription()
        private set

    /** Сменить домен; подписчики [domainChanged] узнают об этом, если адрес другой. */
    fun setDomain(domain: DomainDescription) {
        val changed = domain.url != this.domain.url
        this.domain = domain
        if (changed) domainChanged.emit { it.onEvent(domain) }
    }

    fun domainChanged(): NativeEvent<DomainChangedCallback> = domainChanged

    companion object {
        private val INSTANCE = MainDomainController()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): MainDomainController = INSTANCE
    }
}
