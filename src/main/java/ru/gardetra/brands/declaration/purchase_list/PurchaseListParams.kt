package ru.gardetra.brands.declaration.purchase_list

import android.os.Parcelable
import androidx.annotation.StringRes
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Параметры экрана списка покупок бренда.
 *
 * @property sppUuid компания в СПП, покупки которой показываются.
 * @property parentCompanyId организация сети, неположительное значение — без сети.
 * @property hasAccordion экран показан в раскрывающейся навигации.
 * @property companyInn ИНН компании, пустая строка если неизвестен.
 * @property clientId клиент (организация), -1 если неизвестен.
 * @property salePointId точка продаж.
 * @property summaryTextResId заголовок списка.
 */
@Parcelize
data class PurchaseListParams(
    val sppUuid: UUID,
    val parentCompanyId: Int?,
    val hasAccordion: Boolean,
    val companyInn: String,
    val clientId: Int,
    val salePointId: Int,
    @StringRes val summaryTextResId: Int
) : Parcelable
