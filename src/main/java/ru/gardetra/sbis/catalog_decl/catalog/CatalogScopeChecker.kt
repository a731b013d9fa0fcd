package ru.gardetra.sbis.catalog_decl.catalog

import androidx.annotation.WorkerThread
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Проверка прав пользователя в каталоге.
 */
interface CatalogScopeChecker : Feature {

    /**
     * Может ли пользователь смотреть остатки в каталоге.
     */
    @WorkerThread
    fun canViewBalancesByCatalog(): Boolean
}
