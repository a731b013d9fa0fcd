package ru.obnera.declaration.feature.chips_menu.ui

import android.os.Parcelable

import java.util.UUID

import kotlinx.parcelize.Parcelize

import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.OrderFlowType
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.ChipsMenuFolderId
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItemFolder
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType

/**
 * Параметры для ui чипсов
 *
 * @param companyUuid UUID компании
 * @param clientId Id клиента, для которого открываем меню
 * @param salePointId Id торговой точки
 * @param createOrderAvailable Признак доступности создания заявок
 * @param orderFlowType Тип заказа
 * @param catalogType Тип меню
 * @param priceType Тип цены
 * @param folderId ид папки
 * @param folderName Название папки
 * @param initFolder Начальная папка
 * @param hasAccordion признак показа аккордиона
 * @param preOrderAvailable признак, что для клиента доступны предзаказы
 */
@Parcelize
data class ChipsMenuParams(
    val companyUuid: UUID,
    val clientId: Int,
    val salePointId: Int,
    val createOrderAvailable: Boolean,
    val orderFlowType: OrderFlowType,
    val catalogType: CatalogType,
    val priceType: MenuListPriceType,
    val folderId: ChipsMenuFolderId? = null,
    val folderName: String = "",
    val initFolder: MenuListItemFolder? = null,
    val hasAccordion: Boolean = false,
    val preOrderAvailable: Boolean,
) : Parcelable
