package ru.gardetra.sbis.business.business_decl.receipt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Параметры экрана чека.
 * @property paymentId идентификатор платежа (чека);
 * @property title заголовок тулбара, пустой - из чека;
 * @property subtitle подзаголовок тулбара;
 * @property specialToolbarVisibility видимость тулбара вместо заданной конфигурацией, null - по конфигурации;
 * @property withNomenclature можно ли открыть товар позиции из панели позиции.
 */
@Parcelize
data class ReceiptParams(
    val paymentId: String,
    val title: String = "",
    val subtitle: String = "",
    val specialToolbarVisibility: Boolean? = null,
    val withNomenclature: Boolean = true
) : Parcelable
