package ru.gardetra.sbis.common_catalog_items_decl.models

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItemFolder
import ru.gardetra.sbis.common_catalog_items_decl.models.price_filter.PriceItemData

/**
 * Параметры экрана списка каталога.
 *
 * @property companyUuid идентификатор компании
 * @property orderFlowType тип флоу заказа (ordinal)
 * @property catalogType тип каталога (ordinal)
 * @property isPaging постраничная ли загрузка
 * @property queueId идентификатор очереди
 * @property priceIdList идентификаторы прайс-листов
 * @property productIds идентификаторы позиций
 * @property clientId идентификатор клиента
 * @property salePointId идентификатор точки продаж
 * @property createOrderAvailable доступно ли оформление заказа
 * @property initFolder папка, которую открыть при старте
 * @property initCartParams параметры инициализации корзины
 * @property preorderFrom откуда предзаказ (ordinal)
 * @property requestUpdateCatalog запросить обновление каталога
 * @property initId идентификатор открываемой папки
 * @property title заголовок экрана
 * @property isReservationStage этап бронирования
 * @property cartKeyUuid ключ корзины
 * @property catalogListScrollResultKey ключ результата прокрутки списка
 * @property prestoTablePointId идентификатор точки заказа за столик
 * @property filterPriceList выбранные в фильтре прайс-листы
 * @property hasFilter есть ли фильтр по цене
 * @property largeBottomPaddingEnabled увеличенный нижний отступ списка
 */
@Parcelize
data class CatalogListParams(
    val companyUuid: UUID,
    val orderFlowType: Int,
    val catalogType: Int,
    val isPaging: Boolean,
    val queueId: Int?,
    val priceIdList: List<Long>,
    val productIds: List<Long>,
    val clientId: Int,
    val salePointId: Int,
    val createOrderAvailable: Boolean,
    val initFolder: MenuListItemFolder?,
    val initCartParams: InitCartParams,
    val preorderFrom: Int?,
    val requestUpdateCatalog: Boolean,
    val initId: String? = null,
    val title: String = "",
    val isReservationStage: Boolean = false,
    val cartKeyUuid: UUID? = null,
    val catalogListScrollResultKey: String? = null,
    val prestoTablePointId: Int? = null,
    val filterPriceList: List<PriceItemData> = emptyList(),
    val hasFilter: Boolean = false,
    val largeBottomPaddingEnabled: Boolean = false
) : Parcelable
