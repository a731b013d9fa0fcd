package ru.gardetra.sbis.compilation_domain.command

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.compilation.CompilationResult

/**
 * Реализация [CompilationCommandWrapper] над репозиторием [repository].
 */
internal class CompilationCommandWrapperImpl(
    private val repository: CompilationRepository
) : CompilationCommandWrapper {

    /**
     * Сначала подборка из кэша, затем после обновления; фильтр читается при подписке, так что
     * изменения получателя до подписки учитываются.
     */
    override fun getCompilationWithRefreshed(filter: CompilationFilter, params: InitCartParams): Observable<CompilationResult> =
        Observable.concat(
            Observable.fromCallable { repository.getCached(filter) },
            Observable.fromCallable { repository.getRefreshed(filter) }
        ).subscribeOn(Schedulers.io())
}
