/*
 * Describes how a company details screen is opened, as a Parcelable sealed hierarchy whose three
 * subclasses identify the company by alias, group UUID or UUID. Every subclass also carries the
 * same five display settings, which the base class exposes so callers can read them without
 * checking the subclass.
 */
package ru.obnera.declaration.feature.companydetails.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.obnera.models.model.order_from_table.TableQrInfo
import ru.gardetra.sbis.common.util.UUIDUtils
import java.util.UUID

/**
 * Not itself parcelized; each subclass redeclares the five properties as constructor parameters
 * and passes them up, so Parcelize, which writes primary-constructor properties, includes them.
 */
sealed class CompanyDetailsParamBy(
    open val qrButtonEnabled: Boolean,
    open val orderButtonsEnabled: Boolean,
    open val configSppUuid: UUID,
    open val menuPriceType: Int,
    open val backgroundColor: String?
) : Parcelable {
    /**
     * Optional UUIDs default to UUIDUtils.NIL_UUID rather than null, so they stay non-nullable;
     * both button flags default to enabled.
     */
    @Parcelize
    class CompanyAlias(
        val alias: String,
        val prestoTableCodeUuid: UUID = UUIDUtils.NIL_UUID,
        val certificateUuid: UUID = UUIDUtils.NIL_UUID,
        val certificateOwnerUuid: UUID = UUIDUtils.NIL_UUID,
        val refereeUuid: UUID = UUIDUtils.NIL_UUID,
        override val qrButtonEnabled: Boolean = true,
        override val orderButtonsEnabled: Boolean = true,
        override val configSppUuid: UUID = UUIDUtils.NIL_UUID,
        override val menuPriceType: Int = 0,
        override val backgroundColor: String? = null
    ) : CompanyDetailsParamBy(qrButtonEnabled, orderButtonsEnabled, configSppUuid, menuPriceType, backgroundColor)


    @Parcelize
    class CompanyGroupUuid(
        val uuid: UUID,
        override val qrButtonEnabled: Boolean = true,
        override val orderButtonsEnabled: Boolean = true,
        override val configSppUuid: UUID = UUIDUtils.NIL_UUID,
        override val menuPriceType: Int = 0,
        override val backgroundColor: String? = null
    ) : CompanyDetailsParamBy(qrButtonEnabled, orderButtonsEnabled, configSppUuid, menuPriceType, backgroundColor)

    /**
     * The only subclass that can carry table QR info, a referral-push flag and the goToMasters
     * flag.
     */
    @Parcelize
    class CompanyUuid(
        val uuid: UUID,
        val prestoTableCodeUuid: UUID = UUIDUtils.NIL_UUID,
        val fromReferralPush: Boolean = false,
        val tableInfo: TableQrInfo? = null,
        val refereeUuid: UUID = UUIDUtils.NIL_UUID,
        val goToMasters: Boolean = false,
        override val qrButtonEnabled: Boolean = true,
        override val orderButtonsEnabled: Boolean = true,
        override val configSppUuid: UUID = UUIDUtils.NIL_UUID,
        override val menuPriceType: Int = 0,
        override val backgroundColor: String? = null
    ) : CompanyDetailsParamBy(qrButtonEnabled, orderButtonsEnabled, configSppUuid, menuPriceType, backgroundColor)
}
