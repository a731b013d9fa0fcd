/*
 * Holds the folder list panel's inputs as a Parcelable value, so they can pass through a Bundle;
 * resultKey falls back to a fixed string when omitted.
 */
package ru.obnera.declaration.feature.chips_menu.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.obnera.models.model.OrderFlowType
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType
import java.util.UUID

@Parcelize
data class FolderListPanelParams(
    val companyUuid: UUID,
    val priceType: MenuListPriceType,
    val orderFlowType: OrderFlowType?,
    val resultKey: String = "FOLDER_LIST_PANEL_RESULT_KEY"
) : Parcelable
