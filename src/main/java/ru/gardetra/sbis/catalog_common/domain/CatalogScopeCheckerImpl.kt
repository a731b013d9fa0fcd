/*
 * Answers catalog permission and feature questions by delegating to the generated Feature session
 * checks and to CatalogPermissions. It holds no state of its own, so each call queries the
 * platform again. The interface marks the feature checks @WorkerThread, so callers should run them
 * off the main thread.
 */
package ru.gardetra.sbis.catalog_common.domain

import ru.gardetra.sbis.catalog.generated.CatalogPermissions
import ru.gardetra.sbis.feature_service.generated.Feature

/**
 * Реализация контракта [CatalogScopeChecker] по получению хранимых в системе прав и доступов.
 */
internal class CatalogScopeCheckerImpl : InternalCatalogScopeChecker {

    /**
     * Returns the session state of the flag named by NOM_CATEGORY_FEATURE_NAME.
     */
    override fun checkNomenclatureCategoryFeature(): Boolean {
        return Feature.isOnBySession(NOM_CATEGORY_FEATURE_NAME)
    }


    override fun canViewBalancesByCatalog(): Boolean {
        return CatalogPermissions.canViewBalancesByCatalog()
    }

    /**
     * Returns the session state of the flag named by NA_BEER_FEATURE_NAME.
     */
    override fun checkNonAlcoBeerFeature(): Boolean {
        return Feature.isOnBySession(NA_BEER_FEATURE_NAME)
    }

    private companion object {

        @Deprecated(
            message = "Для фичи должны быть свои проверки. Рефакторинг в ходе https://docs.example/opendoc.html?guid=00000000-0000-0000-0000-000000000000"
        )
        const val NOM_CATEGORY_FEATURE_NAME = "category_with_types"

        @Deprecated(
            message = "Для фичи должны быть свои проверки. Рефакторинг в ходе https://docs.example/opendoc.html?guid=00000000-0000-0000-0000-000000000000"
        )
        const val NA_BEER_FEATURE_NAME = "product_group_nabeer"
    }
}
