package ru.gardetra.sbis.common_catalog_items_decl.controller_feature

import java.util.UUID
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType

/**
 * Параметры открытия списка меню; заполняются по мере настройки экрана.
 *
 * @property pattern строка поиска
 * @property parentId идентификатор папки
 * @property companyUuid идентификатор компании
 * @property pointId идентификатор точки продаж
 * @property orderFlowType тип флоу заказа (ordinal)
 * @property priceType вид цен
 * @property pricesListsIds идентификаторы прайс-листов
 * @property initCartParams параметры инициализации корзины
 */
class CatalogMenuListParams {
    var pattern: String? = null
    var parentId: String? = null
    var companyUuid: UUID? = null
    var pointId: Int? = null
    var orderFlowType: Int? = null
    var priceType: MenuListPriceType? = null
    var pricesListsIds: List<Int>? = null
    var initCartParams: InitCartParams? = null
}
