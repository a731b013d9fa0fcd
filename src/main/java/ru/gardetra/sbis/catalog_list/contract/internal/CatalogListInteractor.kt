package ru.gardetra.sbis.catalog_list.contract.internal

import io.reactivex.Observable
import ru.gardetra.sbis.cart_domain.command.CartCommandWrapper
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.compilation.CompilationResult
import ru.gardetra.sbis.compilation_domain.command.CompilationFilter
import ru.gardetra.sbis.menu_domain.command.MenuCommandWrapper

/** Интерактор списка каталога: команды меню, корзины и подборки. */
interface CatalogListInteractor : MenuCommandWrapper, CartCommandWrapper {

    /** Подборка каталога по фильтру [filter] для корзины [params]. */
    fun getCatalogCollectionWithRefreshed(filter: CompilationFilter, params: InitCartParams): Observable<CompilationResult>
}
