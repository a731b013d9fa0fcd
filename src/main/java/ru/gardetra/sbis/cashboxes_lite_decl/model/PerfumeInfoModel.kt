package ru.gardetra.sbis.cashboxes_lite_decl.model

import java.math.BigDecimal
import java.math.MathContext
import ru.gardetra.sbis.catalog_decl.catalog.Packs

/**
 * Сведения о парфюмерной продукции на разлив.
 *
 * @property volume объём в базовых единицах
 * @property isOpenedPerfume упаковка вскрыта
 */
class PerfumeInfo(
    val volume: BigDecimal,
    val isOpenedPerfume: Boolean
) {

    /** Количество в упаковке [pack]: объём, делённый на число базовых единиц в ней. */
    fun convertQuantity(pack: Packs?): BigDecimal {
        val qty = pack?.pack?.qty?.takeIf { it > 0.0 } ?: return volume
        return volume.divide(BigDecimal(qty.toString()), MathContext.DECIMAL64)
    }
}
