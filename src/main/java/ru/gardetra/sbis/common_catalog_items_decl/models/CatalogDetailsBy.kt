package ru.gardetra.sbis.common_catalog_items_decl.models

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog_common.data.Nomenclature
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.CartItem
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType

/**
 * По чему открывается детальная страница позиции каталога.
 */
sealed class CatalogDetailsBy : Parcelable {

    /**
     * Позиция меню каталога.
     *
     * @property nomId идентификатор позиции меню
     * @property catalogType тип каталога (ordinal)
     * @property cartKeyUuid ключ корзины
     * @property isFirstItemAdded позиция только что добавлена в корзину первой
     * @property salePointId идентификатор точки продаж
     * @property clientId идентификатор клиента
     * @property companyUuid идентификатор компании
     * @property orderFlowType тип флоу заказа (ordinal)
     * @property createOrderAuto оформить заказ автоматически
     * @property createOrderAvailable доступно ли оформление заказа
     * @property cartParams параметры инициализации корзины
     */
    @Parcelize
    data class CommonCatalogId(
        val nomId: String,
        val catalogType: Int,
        val cartKeyUuid: UUID?,
        val isFirstItemAdded: Boolean,
        val salePointId: Int,
        val clientId: Int,
        val companyUuid: UUID,
        val orderFlowType: Int,
        val createOrderAuto: Boolean,
        val createOrderAvailable: Boolean,
        val cartParams: InitCartParams
    ) : CatalogDetailsBy()

    /**
     * Позиция корзины.
     *
     * @property item позиция корзины
     * @property catalogType тип каталога (ordinal)
     * @property companyUuid ключ корзины
     * @property pointId идентификатор компании
     * @property clientId идентификатор клиента
     * @property hideChangeFlowButton скрыть кнопку смены флоу заказа
     * @property initCartParams параметры инициализации корзины
     * @property orderFlowType тип флоу заказа (ordinal)
     * @property mainScreen открыта с главного экрана
     */
    @Parcelize
    data class CartItemModel(
        val item: CartItem,
        val catalogType: Int?,
        val companyUuid: UUID,
        val pointId: UUID,
        val clientId: Int,
        val hideChangeFlowButton: Boolean,
        val initCartParams: InitCartParams,
        val orderFlowType: Int?,
        val mainScreen: Boolean
    ) : CatalogDetailsBy()

    /**
     * Позиция продажи по номеру номенклатуры.
     *
     * @property companyUuid идентификатор компании
     * @property nomenclatureId номер номенклатуры
     */
    @Parcelize
    data class SaleItemId(
        val companyUuid: UUID?,
        val nomenclatureId: Int
    ) : CatalogDetailsBy()

    /**
     * Услуга маркета.
     *
     * @property companyUuid идентификатор компании
     * @property purchaseUuid идентификатор покупки
     * @property nomenclatureUuid идентификатор номенклатуры
     */
    @Parcelize
    data class MarketServiceFilter(
        val companyUuid: UUID,
        val purchaseUuid: UUID,
        val nomenclatureUuid: UUID
    ) : CatalogDetailsBy()

    /**
     * Уже загруженная номенклатура покупки.
     *
     * @property item номенклатура
     */
    @Parcelize
    data class PurchaseItemModel(
        val item: Nomenclature
    ) : CatalogDetailsBy()

    /**
     * Номенклатура по идентификатору с видом цен.
     *
     * @property companyUuid идентификатор компании
     * @property companyAlias псевдоним компании, если идентификатор не задан
     * @property id идентификатор номенклатуры
     * @property priceType вид цен
     */
    @Parcelize
    data class NomenclatureUuidWithPriceId(
        val companyUuid: UUID,
        val companyAlias: String?,
        val id: String,
        val priceType: MenuListPriceType
    ) : CatalogDetailsBy()

    /** Позиция не задана. */
    @Parcelize
    object Nothing : CatalogDetailsBy() {

        /** Компания не задана: нулевой идентификатор. */
        val companyUuid: UUID
            get() = UUID(0L, 0L)
    }
}
