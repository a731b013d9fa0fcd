/*
 * Holds the long-lived services of the catalog screens and hands out builders for their screen
 * components. The scope checker, data service, cart service and type service are lazy, so each is
 * created on first request and then reused. The cart service needs the data service, which needs
 * the scope checker, so the first cart request creates all three. Units screens share state
 * through unitsStore: the units builder writes it through a callback, and the edit-units factory
 * reads it later through a lambda.
 */
package ru.gardetra.sbis.catalog_screens.di

import android.content.Context
import ru.gardetra.sbis.catalog_common.data.items.CatalogDataService
import ru.gardetra.sbis.catalog_common.domain.CatalogScopeCheckerImpl
import ru.gardetra.sbis.catalog_decl.catalog.CatalogCartDataService
import ru.gardetra.sbis.catalog_decl.catalog.CatalogScopeChecker
import ru.gardetra.sbis.catalog_screens.CatalogScreenSingletonComponent
import ru.gardetra.sbis.catalog_screens.domain.CatalogCartDataServiceImpl
import ru.gardetra.sbis.catalog_screens.domain.CatalogDataServiceImpl
import ru.gardetra.sbis.catalog_screens.domain.TypeDataServiceImpl
import ru.gardetra.sbis.catalog_screens.domain.WhrBalanceDataService
import ru.gardetra.sbis.catalog_common.view.DefaultTooltip
import ru.gardetra.sbis.catalog_screens.CatalogScreenPlugin
import ru.gardetra.sbis.catalog_screens.presentation.balance.di.NomBalanceComponent
import ru.gardetra.sbis.catalog_screens.presentation.units.di.EditUnitsNomenclatureComponent
import ru.gardetra.sbis.catalog_screens.presentation.units.di.UnitsComponent
import ru.gardetra.sbis.catalog_screens.presentation.type.di.TypeListComponent

/**
 * Синглтон компонент экранов каталога: службы создаются при первом обращении и живут с компонентом.
 *
 * @param context контекст приложения для хранения корзины
 */
internal class CatalogScreenSingletonComponentImpl(context: Context) : CatalogScreenSingletonComponent() {

    private val scopeChecker by lazy { CatalogScopeCheckerImpl() }

    /**
     * The permission checker is created once, together with the data service, on its first use.
     */
    private val dataService by lazy { CatalogDataServiceImpl(CatalogPermissionChecker(), scopeChecker) }

    /**
     * The lambda keeps context for the lifetime of this component.
     */
    private val cartDataService by lazy { CatalogCartDataServiceImpl(context, dataService) }

    private val typeDataService by lazy { TypeDataServiceImpl() }

    override fun catalogScopeChecker(): CatalogScopeChecker = scopeChecker

    override fun catalogDataService(): CatalogDataService = dataService

    override fun catalogCartDataService(): CatalogCartDataService = cartDataService

    override fun typeListComponent() = TypeListComponent.Builder(typeDataService)

    /**
     * Each call builds a new WhrBalanceDataService but reuses the single lazy data service.
     */
    override fun nomBalanceComponent() = NomBalanceComponent.Builder(WhrBalanceDataService(), dataService)

    /**
     * Whatever the units component passes to this callback is stored in unitsStore, replacing the
     * previous value.
     */
    override fun unitsComponentBuilder() = UnitsComponent.Builder(CatalogScreenPlugin.externalNavigationEvents) { unitsStore = it }

    /**
     * Passes a lambda instead of the value, so the edit-units side reads unitsStore when it calls
     * it and sees what the units builder stored after this factory was made.
     */
    override fun editUnitsNomenclatureComponentFactory() =
        EditUnitsNomenclatureComponent.Factory({ unitsStore }, DefaultTooltip, CatalogScreenPlugin.externalNavigationEvents)
}
