package ru.obnera.declaration.feature.presto_table.ui

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.obnera.models.model.order_from_table.TableQrInfo

/**
 * Параметры заказа со стола.
 *
 * @property tableUuid UUID QR-кода стола.
 * @property tableQrInfo стол.
 */
@Parcelize
data class PrestoTableOrderParams(
    val tableUuid: UUID,
    val tableQrInfo: TableQrInfo
) : Parcelable
