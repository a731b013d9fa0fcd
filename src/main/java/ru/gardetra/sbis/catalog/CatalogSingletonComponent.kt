package ru.gardetra.sbis.catalog

import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature
import ru.gardetra.sbis.catalog.presentation.module.filter.CatalogUserSettingsDataService
import ru.gardetra.sbis.catalog.presentation.module.sale.di.CatalogSaleComponent
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource
import ru.gardetra.sbis.catalog_decl.catalog.CatalogCartDataService
import ru.gardetra.sbis.catalog_decl.catalog.CatalogExternalNavigationEventsProvider
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemProvider
import ru.gardetra.sbis.catalog_decl.catalog.CatalogListDataSource
import ru.gardetra.sbis.catalog_decl.catalog.RouterNavigationEvent
import ru.gardetra.sbis.catalog_decl.warehouse.WarehouseFeature
import ru.gardetra.sbis.catalog_screens.CatalogScreenSingletonComponent
import ru.gardetra.sbis.catalog_screens.contract.feature.CatalogScreensFeature
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.our_organisations.feature.di.OurOrgFeature

/**
 * Синглтон компонент модуля каталога: сервисы и фичи, общие для экранов каталога. Собирает его
 * [CatalogSingletonComponentInitializer], экраны получают его через [CatalogComponentProvider].
 */
@CatalogScope
@Component(
    modules = [CatalogSingletonDiModule::class],
    dependencies = [
        CatalogModuleDependencies::class,
        CommonSingletonComponent::class,
        CatalogScreenSingletonComponent::class
    ]
)
internal interface CatalogSingletonComponent {

    /** Источник данных карточки номенклатуры. */
    fun nomenclatureCardDataSource(): NomenclatureCardDataSource

    /** Источник данных списка каталога. */
    fun catalogListDataSource(): CatalogListDataSource

    /** Маршрутизатор навигационных событий списка к хост-экрану. */
    fun routerNavigationEvent(): RouterNavigationEvent

    /** Пользовательские настройки каталога. */
    fun catalogUserSettingsDataService(): CatalogUserSettingsDataService

    /** Корзина каталога. */
    fun catalogCartDataService(): CatalogCartDataService

    /** Поставщик элементов каталога. */
    fun catalogItemProvider(): CatalogItemProvider

    /** Навигационные события каталога для внешних модулей. */
    fun externalNavigationEvents(): CatalogExternalNavigationEventsProvider

    /** Сканер штрихкодов; null - сканирование недоступно. */
    fun barcodeFeature(): BarcodeFeature?

    /** Экраны модуля экранов каталога. */
    fun catalogScreensFeature(): CatalogScreensFeature

    /** События прокрутки списков. */
    fun scrollHelper(): ScrollHelper

    /** Склады; null - фильтра по складу нет. */
    fun warehouseFeature(): WarehouseFeature?

    /** Свои организации; null - фильтра по организации нет. */
    fun ourOrgFeature(): OurOrgFeature?

    /** Строковые ресурсы. */
    fun resourceProvider(): ResourceProvider

    /** Сборщик компонента экрана каталога продажи. */
    fun presentationCatalogSaleComponentBuilder(): CatalogSaleComponent.Builder

    /**
     * Фабрика компонента.
     */
    @Component.Factory
    interface Factory {

        /**
         * Создать компонент.
         *
         * @param dependencies зависимости модуля, полученные плагином
         * @param commonComponent общие зависимости приложения
         * @param catalogScreenComponent компонент модуля экранов каталога: службы каталога и корзины
         * @param routerNavigationEvent маршрутизатор навигационных событий списка к хост-экрану
         */
        fun create(
            dependencies: CatalogModuleDependencies,
            commonComponent: CommonSingletonComponent,
            catalogScreenComponent: CatalogScreenSingletonComponent,
            @BindsInstance routerNavigationEvent: RouterNavigationEvent
        ): CatalogSingletonComponent
    }
}
