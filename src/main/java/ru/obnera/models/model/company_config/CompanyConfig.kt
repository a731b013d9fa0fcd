package ru.obnera.models.model.company_config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType

/** Конфигурация экрана компании. */
@Parcelize
data class CompanyConfig(
    val qrButtonEnabled: Boolean,
    val orderButtonsEnabled: Boolean,
    val navigationType: CompanyNavigationType,
    val navigationModules: List<CompanyNavigationModuleType>,
    val widgets: List<CompanyWidget>,
    val mainPriceType: MenuListPriceType,
    val catalogPriceType: MenuListPriceType,
    val deliveryPriceType: MenuListPriceType
) : Parcelable
