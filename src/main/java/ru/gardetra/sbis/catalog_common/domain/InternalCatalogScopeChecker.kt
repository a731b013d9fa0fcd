package ru.gardetra.sbis.catalog_common.domain

import androidx.annotation.WorkerThread

import ru.gardetra.sbis.catalog_decl.catalog.CatalogScopeChecker

/**
 * Both checks are marked WorkerThread and must not be called on the main thread.
 */
interface InternalCatalogScopeChecker: CatalogScopeChecker {

    /**
     * Проверить, включён ли функционал работы с номенклатурными категориями.
     */
    @WorkerThread
    fun checkNomenclatureCategoryFeature() : Boolean


    /**
     * Проверить, включён ли функционал работы с безалкогольным пивом.
     */
    @WorkerThread
    fun checkNonAlcoBeerFeature() : Boolean
}
