package ru.obnera.declaration.feature.company_chain_chooser.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * Параметры для запуска этого bottomsheet.
 *
 * @property parentCompanyId - Id родительской доп. точки продаж
 * @property cityId - cityId родительской доп. точки продаж
 * @property currentCompanySppUuid - netId текущей компании
 * @property isFirstShow - флаг того, что шторка показана впервые
 */
@Parcelize
data class CompanyChainChooserParams(
    val parentCompanyId: Int,
    val cityId: String,
    val currentCompanySppUuid: UUID,
    val isFirstShow: Boolean = false,
) : Parcelable
