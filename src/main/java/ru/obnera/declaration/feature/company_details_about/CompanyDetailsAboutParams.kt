package ru.obnera.declaration.feature.company_details_about

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.UUID
import ru.obnera.models.model.Company
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType

/**
 * Параметры для запуска компонента "О компании".
 */
@Parcelize
data class CompanyDetailsAboutParams(
    val company: Company,
    val resultKey: String,
    val hasPrestoTableUuid: Boolean = false,
    val hasQrButton: Boolean = false,
    val configSppUuid: UUID = UUIDUtils.NIL_UUID,
    val menuPriceType: MenuListPriceType = MenuListPriceType.ALL,
    val pageColor: String? = null,
) : Parcelable
