package ru.obnera.models.model.certificate

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Сертификат пользователя.
 *
 * @property imageUrl изображение сертификата.
 * @property balance остаток на сертификате.
 * @property stateFlags состояния сертификата.
 */
@Parcelize
data class Certificate(
    val imageUrl: String,
    val balance: BigDecimal,
    val stateFlags: List<EnumStateFlags>
) : Parcelable
