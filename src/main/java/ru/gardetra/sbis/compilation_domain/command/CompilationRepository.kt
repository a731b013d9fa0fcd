package ru.gardetra.sbis.compilation_domain.command

import ru.evlaria.clients.common.generated.MenuController
import ru.gardetra.sbis.common_catalog_items_decl.models.compilation.CompilationResult
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.toMenuListItem
import ru.gardetra.sbis.saby_menu_compilation.generated.CompilationManager
import ru.gardetra.sbis.saby_menu_compilation.generated.CompilationRecord

/**
 * Подборки каталога из менеджера подборок ядра.
 */
class CompilationRepository {

    private val manager: CompilationManager by lazy { MenuController.createCompilation() }

    /** Подборка по фильтру [filter] из кэша ядра; пустая, если подборки нет. */
    fun getCached(filter: CompilationFilter): CompilationResult =
        manager.getCached(filter.clientId, filter.salePointId, filter.compilationType?.name).toResult(fromEvent = false)

    /** Подборка по фильтру [filter] после обновления; пустая, если подборки нет. */
    fun getRefreshed(filter: CompilationFilter): CompilationResult =
        manager.refresh(filter.clientId, filter.salePointId, filter.compilationType?.name).toResult(fromEvent = true)

    private fun CompilationRecord?.toResult(fromEvent: Boolean) = CompilationResult(
        this?.items?.map { it.toMenuListItem() }.orEmpty(),
        this?.heading.orEmpty(),
        fromEvent
    )
}
