package ru.gardetra.sbis.cashboxes_lite_decl.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog_decl.catalog.Packs

/**
 * Упаковка позиции с ценой.
 *
 * @property packs упаковка
 * @property price цена каталога в упаковке
 * @property manualPrice цена, заданная вручную, null - не задана
 */
@Parcelize
data class PacksWithPrice(
    val packs: Packs,
    val price: BigDecimal,
    val manualPrice: BigDecimal?
) : Parcelable
