package ru.gardetra.sbis.common_catalog_items_decl.controller_feature

import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.ModifierListParams
import ru.gardetra.sbis.common_catalog_items_decl.models.compilation.CompilationType
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.saby_menu.generated.CatalogDetailsModel
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionListOC
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionModelBinding
import ru.gardetra.sbis.saby_menu.generated.MenuFrame
import ru.gardetra.sbis.saby_menu.generated.MenuListOC
import ru.gardetra.sbis.saby_menu_compilation.generated.CompilationManager

/**
 * Операции с меню каталога, зависящие от приложения.
 */
interface CatalogUtilsProvider : Feature {

    /** Меню корзины с параметрами [params] для клиента [clientId]. */
    fun createFrame(clientId: Int?, params: InitCartParams): DependencyProvider<MenuFrame>

    /** Показывать ли дополнительную информацию для типа флоу заказа [orderFlowType] (ordinal). */
    fun additionalInfoVisible(orderFlowType: Int?): Boolean

    /** Доступен ли выбор приборов для типа флоу заказа [orderFlowType] (ordinal). */
    fun cutleryAvailable(orderFlowType: Int?): Boolean

    /** Задать параметры корзины меню; меню пересоздаётся только при их изменении. */
    fun setCartParams(clientId: Int?, params: InitCartParams): DependencyProvider<MenuFrame>

    /** Тип подборки для типа каталога [catalogType] и флоу заказа [orderFlowType] (ordinal). */
    fun getCompilationType(catalogType: Int, orderFlowType: Int): CompilationType

    /** Вид цен для типа каталога [catalogType] и флоу заказа [orderFlowType] (ordinal). */
    fun getPriceType(catalogType: Int, orderFlowType: Int): MenuListPriceType

    /**
     * Выбрать вид цен и прайс-листы меню и передать их в [setPriceData].
     */
    fun getPriceData(
        orderFlowType: Int,
        isReservationStage: Boolean,
        preorderFrom: Int?,
        priceType: MenuListPriceType?,
        priceIds: List<Int>?,
        setPriceData: (priceType: MenuListPriceType?, priceIds: List<Int>?) -> Unit
    )

    /** Открыть список меню. */
    fun openMenu(menuListParams: CatalogMenuListParams): MenuListOC

    /** Открыть список меню папки. */
    fun openMenuByParent(menuListParams: CatalogMenuListParams): MenuListOC

    /** Открыть список меню по строке поиска. */
    fun openMenuBySearch(menuListParams: CatalogMenuListParams): MenuListOC

    /** Прайс-листы [priceIds] из локальных данных. */
    fun getPriceListInfoLocal(priceIds: ArrayList<Long>): ArrayList<PriceListInfo>

    /** Список модификаторов позиции. */
    fun createMenuCompositionListOC(params: ModifierListParams): MenuCompositionListOC

    /** Связка модели модификаторов. */
    fun createMenuCompositionModelBinding(): MenuCompositionModelBinding

    /** Подборки меню. */
    fun getCompilationInstance(): CompilationManager

    /** Задать размер страницы списков меню. */
    fun initPageLength()

    /**
     * Загрузить модель детальной страницы позиции [id] компании [companyId] для клиента [clientId]
     * по ценам [priceType]: результат в [onDone], ошибка в [onError].
     */
    fun getCatalogDetailsModelAsync(
        id: String,
        companyId: String?,
        clientId: Int?,
        priceType: MenuListPriceType,
        onDone: (model: CatalogDetailsModel) -> Unit,
        onError: (message: String?) -> Unit
    ): AsyncResult
}
