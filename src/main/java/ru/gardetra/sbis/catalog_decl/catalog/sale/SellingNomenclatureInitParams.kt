package ru.gardetra.sbis.catalog_decl.catalog.sale

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Параметры открытия карточки продаваемой номенклатуры.
 *
 * @property operationUUID идентификатор операции продажи
 * @property operationType тип операции продажи
 * @property saleNomenclatureUUID идентификатор позиции продажи
 * @property catalogUUID идентификатор номенклатуры каталога
 * @property priceEditable можно ли менять цену
 * @property isMarkedCodeAvailable доступен ли ввод кода маркировки
 */
@Parcelize
data class SellingNomenclatureInitParams(
    val operationUUID: UUID,
    val operationType: Int?,
    val saleNomenclatureUUID: UUID,
    val catalogUUID: UUID,
    val priceEditable: Boolean,
    val isMarkedCodeAvailable: Boolean
) : Parcelable
