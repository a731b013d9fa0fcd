package ru.obnera.models.model.order_from_table

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Стол заведения по QR-коду.
 *
 * @property companyUuid компания.
 * @property hallId зал.
 * @property tableId стол.
 */
@Parcelize
data class TableQrInfo(
    val companyUuid: UUID,
    val hallId: Int,
    val tableId: Int
) : Parcelable
