/*
 * Carries the settings for starting an order flow as one immutable value that can be sent through
 * an Android Parcel. Only companyUuid and orderFlowType must be supplied; every other field has a
 * default.
 */
package ru.obnera.models.model

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.obnera.models.model.certificate.CertificateNomenclature
import ru.obnera.models.model.certificate.EnumUseType
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListItemFolder

/**
 * Parcelize writes and reads each constructor property, so every property type here must be one
 * Parcelize can handle.
 */
@Parcelize
data class OrderFlowParams(
    val companyUuid: UUID,
    val orderFlowType: OrderFlowType,
    val catalogType: CatalogType = CatalogType.UNKNOWN,
    val queueId: Int? = null,
    val isCartAlreadyHaveItems: Boolean = false,
    val clientId: Int = -1,
    val salePointId: Int = -1,
    val certificateUseType: EnumUseType = EnumUseType.NOMENCLATURE,
    val certificateNomenclature: CertificateNomenclature =
        CertificateNomenclature.stub(),
    val preOrderAvailable: Boolean = true,
    val createOrderAvailable: Boolean = true,
    val initFolder: MenuListItemFolder? = null,
    val isInitiallyShowCatalog: Boolean = false
) : Parcelable
