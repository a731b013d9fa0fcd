package ru.gardetra.sbis.communication_decl.crm

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Повод консультации.
 */
sealed class CRMConsultationCase : Parcelable {

    /**
     * Консультация с точкой продаж.
     *
     * @property salePoint UUID точки продаж.
     * @property isBrandEmployee консультирует сотрудник бренда.
     * @property shouldForceRefresh загрузить чат заново, а не из кэша.
     */
    @Parcelize
    data class SalePoint(
        val salePoint: UUID,
        val isBrandEmployee: Boolean,
        val shouldForceRefresh: Boolean
    ) : CRMConsultationCase()
}
