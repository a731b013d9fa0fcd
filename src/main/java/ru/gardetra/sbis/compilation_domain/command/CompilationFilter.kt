package ru.gardetra.sbis.compilation_domain.command

import ru.gardetra.sbis.common_catalog_items_decl.models.compilation.CompilationType

/**
 * Фильтр подборки каталога; -1 — идентификатор не задан.
 *
 * @property clientId идентификатор клиента
 * @property salePointId идентификатор точки продаж
 * @property compilationType тип подборки
 */
class CompilationFilter(
    var clientId: Int = -1,
    var salePointId: Int = -1,
    var compilationType: CompilationType? = null
)
