package ru.obnera.declaration.feature.chips_menu.ui

import java.util.UUID

import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.OrderFlowType
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType

/**
 * Unlike ChipsMenuParams, orderFlowType may be null here, and the skeleton flag and title autotest
 * id default to off and absent, so callers may omit them.
 */
data class ChipsMenuViewParams(
    /**
     * UUID компании
     */
    val companyUuid: UUID,

    /**
     * Признак доступности создания заявок.
     */
    val isOrderCreationAvailable: Boolean,

    /**
     * Тип заказа
     */
    val orderFlowType: OrderFlowType?,

    /**
     * Тип меню
     */
    val catalogType: CatalogType,

    /**
     * Тип цены по клиенту/sale point
     */
    val priceType: MenuListPriceType,

    val clientId: Int,
    val salePointId: Int,

    /** признак, что необходимо показывать скелетон при подгрузке ассортимента */
    val isCatalogCollectionWithSkeleton: Boolean = false,

    /** AutoTestsId для заголовка */
    val titleAutoTestsId: Int? = null
)
