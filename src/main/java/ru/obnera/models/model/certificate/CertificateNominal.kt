package ru.obnera.models.model.certificate

import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Изображение сертификата.
 *
 * @property url ссылка на изображение.
 */
@Parcelize
data class CertificateImage(val url: String) : Parcelable

/**
 * Фиксированный номинал сертификата; заданные (не null) поля заменяют поля номенклатуры.
 *
 * @property value сумма номинала.
 * @property validUntilDate действует до даты.
 * @property duration срок действия.
 * @property durationTimeMode единица срока действия.
 */
@Parcelize
data class CertificateFixedNominal(
    val value: BigDecimal,
    val validUntilDate: Date?,
    val duration: Int?,
    val durationTimeMode: DurationTimeMode?
) : Parcelable

/**
 * Произвольный номинал сертификата: сумма в пределах.
 *
 * @property minValue наименьшая сумма.
 * @property maxValue наибольшая сумма.
 */
@Parcelize
data class CertificateCustomNominal(
    val minValue: BigDecimal,
    val maxValue: BigDecimal
) : Parcelable {

    companion object {
        // Один общий экземпляр: заглушка узнаётся по значению.
        private val STUB = CertificateCustomNominal(BigDecimal.ZERO, BigDecimal.ZERO)

        /** Заглушка на месте отсутствующего произвольного номинала. */
        fun stub(): CertificateCustomNominal = STUB

        /** Задан ли произвольный номинал, то есть [nominal] - не заглушка. */
        fun isNotStub(nominal: CertificateCustomNominal): Boolean = nominal != STUB
    }
}

/** Изображение из модели ядра. */
fun ru.evlaria.clients.common.generated.CertificateImage.map() = CertificateImage(url)

/** Фиксированный номинал из модели ядра. */
fun ru.evlaria.clients.common.generated.CertificateFixedNominal.map() =
    CertificateFixedNominal(value, validUntilDate, duration, durationTimeMode?.map())

/** Произвольный номинал из модели ядра. */
fun ru.evlaria.clients.common.generated.CertificateCustomNominal.map() = CertificateCustomNominal(minValue, maxValue)
