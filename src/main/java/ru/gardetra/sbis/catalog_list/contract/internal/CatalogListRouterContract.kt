package ru.gardetra.sbis.catalog_list.contract.internal

import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsBy
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams
import ru.gardetra.sbis.price_filter_decl.PriceFilterParams

/** Переходы экрана списка каталога. */
interface CatalogListRouterContract {

    /** Открыть папку каталога списком с параметрами [params]. */
    fun toCatalogFolder(params: CatalogListParams)

    /** Открыть детальную страницу позиции [details]. */
    fun toItemDetails(details: CatalogDetailsBy)

    /** Вернуться на предыдущий экран. */
    fun goBack()

    /** Сообщить хосту по ключу [resultKey], что пользователь прокручивает список. */
    fun setScrollResult(resultKey: String)

    /** Сообщить хосту, что запрошенное обновление каталога выполнено. */
    fun onCatalogUpdateRequested()

    /** Открыть фильтр по прайс-листам с параметрами [params]. */
    fun toPriceListFilter(params: PriceFilterParams)
}
