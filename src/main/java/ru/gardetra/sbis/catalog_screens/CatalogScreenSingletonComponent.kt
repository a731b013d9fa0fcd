package ru.gardetra.sbis.catalog_screens

import android.content.Context
import ru.gardetra.sbis.catalog_common.data.items.CatalogDataService
import ru.gardetra.sbis.catalog_decl.catalog.CatalogCartDataService
import ru.gardetra.sbis.catalog_decl.catalog.CatalogScopeChecker
import ru.gardetra.sbis.catalog_screens.presentation.balance.di.NomBalanceComponent
import ru.gardetra.sbis.catalog_screens.presentation.type.di.TypeListComponent
import ru.gardetra.sbis.catalog_screens.presentation.units.di.EditUnitsNomenclatureComponent
import ru.gardetra.sbis.catalog_screens.presentation.units.di.UnitsComponent
import ru.gardetra.sbis.catalog_screens.presentation.units.list.contract.UnitsNomenclatureStore
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Синглтон компонент модуля экранов каталога.
 */
abstract class CatalogScreenSingletonComponent : Feature {

    /** Проверка прав пользователя в каталоге. */
    abstract fun catalogScopeChecker(): CatalogScopeChecker

    /** Служба каталога номенклатуры поверх ядра. */
    abstract fun catalogDataService(): CatalogDataService

    /** Корзина каталога. */
    abstract fun catalogCartDataService(): CatalogCartDataService

    /** Компонент списка типов номенклатуры. */
    abstract fun typeListComponent(): TypeListComponent.Builder

    /** Компонент экрана остатков номенклатуры. */
    abstract fun nomBalanceComponent(): NomBalanceComponent.Builder

    /** Компонент экрана единиц измерения номенклатуры. */
    abstract fun unitsComponentBuilder(): UnitsComponent.Builder

    /** Компоненты окна единицы измерения экрана единиц. */
    abstract fun editUnitsNomenclatureComponentFactory(): EditUnitsNomenclatureComponent.Factory

    /** Единицы открытого экрана единиц; их меняют и его окна. */
    internal var unitsStore: UnitsNomenclatureStore? = null

    companion object {

        /** Компонент модуля, который опубликовал [CatalogScreenPlugin]; [context] - контекст экрана. */
        @Suppress("UNUSED_PARAMETER")
        fun get(context: Context): CatalogScreenSingletonComponent = CatalogScreenPlugin.catalogScreenSingletonComponent
    }
}
