package ru.gardetra.sbis.catalog_decl.catalog.sale

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Результат карточки продаваемой номенклатуры.
 */
sealed class SaleNomenclatureCardFragmentResult : Parcelable {

    /**
     * Карточка закрыта пользователем.
     *
     * @property saleNomenclatureUUID идентификатор позиции продажи
     */
    @Parcelize
    data class ClickToCloseSellingNom(val saleNomenclatureUUID: UUID) : SaleNomenclatureCardFragmentResult()

    /** Карточка закрыта принудительно. */
    @Parcelize
    object ClickToForceCloseSellingNom : SaleNomenclatureCardFragmentResult()

    /**
     * Позиция удалена из продажи.
     *
     * @property saleNomenclatureUUID идентификатор позиции продажи
     */
    @Parcelize
    data class ClickToRemoveSellingNom(val saleNomenclatureUUID: UUID) : SaleNomenclatureCardFragmentResult()
}
