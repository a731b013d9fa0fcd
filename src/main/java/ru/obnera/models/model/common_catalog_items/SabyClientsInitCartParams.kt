/*
 * Holds the parameters for initializing a cart as a Parcelable InitCartParams, with company UUID
 * and order flow type required and catalog type and queue id defaulting to null.
 */
package ru.obnera.models.model.common_catalog_items

import java.util.UUID

import kotlinx.parcelize.Parcelize

import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.OrderFlowType
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams

@Parcelize
data class SabyClientsInitCartParams(
    /** @SelfDocumented */
    val companyUuid: UUID,
    /** @SelfDocumented */
    val orderFlowType: OrderFlowType,
    /** @SelfDocumented */
    val catalogType: CatalogType? = null,
    /** @SelfDocumented */
    val queueId: Int? = null
) : InitCartParams
