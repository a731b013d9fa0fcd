/*
 * Implements the catalog list interactor by delegation. Menu and cart operations are forwarded to
 * the injected menu and cart wrappers through Kotlin interface delegation. Compilation loading is
 * passed on to the compilation wrapper, and this class holds no state of its own.
 */
package ru.gardetra.sbis.catalog_list.domain.interactor

import io.reactivex.Observable
import ru.gardetra.sbis.cart_domain.command.CartCommandWrapper
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListInteractor
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.compilation.CompilationResult
import ru.gardetra.sbis.compilation_domain.command.CompilationCommandWrapper
import ru.gardetra.sbis.compilation_domain.command.CompilationFilter
import ru.gardetra.sbis.menu_domain.command.MenuCommandWrapper

/** Реализация интерфейса [CatalogListInteractor]. */
class CatalogListInteractorImpl(
    private val menuCommandWrapper: MenuCommandWrapper,
    private val cartCommandWrapper: CartCommandWrapper,
    private val compilationCommandWrapper: CompilationCommandWrapper
) : CatalogListInteractor, MenuCommandWrapper by menuCommandWrapper,
    CartCommandWrapper by cartCommandWrapper {

    override fun getCatalogCollectionWithRefreshed(
        filter: CompilationFilter,
        params: InitCartParams
    ): Observable<CompilationResult> {
        // Returns the compilation wrapper's stream unchanged, with the filter and cart params
        // passed as given. Nothing here maps, caches or switches threads, so subscribers get
        // whatever emissions and scheduling the wrapper provides.
        return compilationCommandWrapper.getCompilationWithRefreshed(filter, params)
    }
}
