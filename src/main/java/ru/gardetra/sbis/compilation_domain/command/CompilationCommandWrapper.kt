package ru.gardetra.sbis.compilation_domain.command

import io.reactivex.Observable
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.compilation.CompilationResult

/**
 * Команды работы с подборками каталога.
 */
interface CompilationCommandWrapper {

    /**
     * Подборка по фильтру [filter] для корзины [params]: сначала из кэша, затем после обновления.
     */
    fun getCompilationWithRefreshed(filter: CompilationFilter, params: InitCartParams): Observable<CompilationResult>
}
