package ru.gardetra.sbis.loyalty_decl.model

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Модель конфигурации операции.
 *
 * @property operationUUID UUID операции;
 * @property operationOwnerRegion регион, к которому относится операция;
 */
@Parcelize
data class OperationConfiguration internal constructor(
    val operationUUID: UUID,
    val operationOwnerRegion: String?
) : Parcelable
