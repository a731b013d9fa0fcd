/*
 * Parcelable sale point model, with a companion factory for a placeholder instance built from
 * empty values.
 */
package ru.obnera.models.model.discountcard

import android.os.Parcelable

import java.util.UUID

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.common.util.UUIDUtils

/**
 * Информация о торговой точке.
 */
@Parcelize
data class SalePointInfo(
    val uuid: UUID,
    val name: String,
    val address: String,
    val logoImage: ImageUrl,
    val bannerImage: ImageUrl,
    val published: Boolean
) : Parcelable {
    companion object {
        /**
         * Uses the nil UUID and stub images, so isNotStub on both images returns false; published
         * is false.
         */
        fun stub(): SalePointInfo = SalePointInfo(
            uuid = UUIDUtils.NIL_UUID,
            name = "",
            address = "",
            logoImage = ImageUrl.stub(),
            bannerImage = ImageUrl.stub(),
            published = false
        )
    }
}
