package ru.gardetra.showcase.company_details_about.domain

import ru.evlaria.clients.common.generated.CompanyConfigManager
import ru.evlaria.clients.common.generated.CompanyConfigRefreshedCallback
import ru.gardetra.sbis.platform.generated.Subscription
import ru.obnera.models.model.company_config.CompanyWidget
import ru.obnera.models.model.company_config.map

/**
 * Коллекции виджетов экрана "О компании": виджеты конфигурации экрана компании из ядра.
 */
class CompanyConfigCollectionProvider private constructor() {

    /** Коллекция виджетов по фильтру [filter]. */
    fun createCollection(filter: CompanyCollectionFilter) = CompanyConfigCollection(filter)

    /** Коллекция виджетов конфигурации [CompanyCollectionFilter.configurationId]. */
    class CompanyConfigCollection internal constructor(private val filter: CompanyCollectionFilter) {

        private var observer: CompanyConfigCollectionObserver? = null
        private var subscription: Subscription? = null

        /** Подписать [observer] и загрузить виджеты. */
        fun setObserver(observer: CompanyConfigCollectionObserver) {
            this.observer = observer
            refresh()
        }

        /** Загрузить виджеты заново: сначала из кэша ядра, затем загруженные. */
        fun refresh() {
            val manager = CompanyConfigManager.instance()
            subscription?.disable()
            subscription = manager.companyConfigRefreshed()
                .subscribe(CompanyConfigRefreshedCallback { deliver(it.map().widgets) })
                .apply { enable() }
            manager.readAsync(filter.configurationId)?.let { deliver(it.map().widgets) }
        }

        /** Освободить коллекцию. */
        fun dispose() {
            subscription?.disable()
            subscription = null
            observer = null
        }

        private fun deliver(widgets: List<CompanyWidget>) {
            observer?.onReset(widgets)
        }
    }

    /** События коллекции виджетов. */
    fun interface CompanyConfigCollectionObserver {

        /** Виджеты экрана [widgets]. */
        fun onReset(widgets: List<CompanyWidget>)
    }

    companion object {
        private val INSTANCE = CompanyConfigCollectionProvider()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): CompanyConfigCollectionProvider = INSTANCE
    }
}
