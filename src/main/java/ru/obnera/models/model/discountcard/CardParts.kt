package ru.obnera.models.model.discountcard

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common.util.UUIDUtils

/** Формат штрихкода карты. */
@Parcelize
enum class EmissionBarCode : Parcelable { CUSTOM, EAN13, CODE128, QR_CODE }

/**
 * Скидка по карте.
 *
 * @property name название скидки.
 * @property value размер скидки, в процентах.
 * @property loyaltyType вид лояльности.
 * @property thresholds пороги накопления.
 * @property isCumulative накопительная.
 * @property requiredValue сколько нужно накопить.
 */
@Parcelize
data class Discount(
    val name: String,
    val value: Double,
    val loyaltyType: LoyaltyType = LoyaltyType.DISCOUNT,
    val thresholds: List<Double> = emptyList(),
    val isCumulative: Boolean = false,
    val requiredValue: Double = 0.0
) : Parcelable

/**
 * Компания, где действует карта.
 *
 * @property uuid идентификатор компании.
 * @property name название.
 * @property address адрес, пустая строка если нет.
 */
@Parcelize
data class ApplyableCompany(val uuid: UUID, val name: String, val address: String) : Parcelable

/** Формат штрихкода из модели ядра. */
fun ru.gardetra.sbis.discount_cards.generated.EmissionBarCode.map(): EmissionBarCode = EmissionBarCode.valueOf(name)

/** Вид карты из модели ядра. */
fun ru.gardetra.sbis.discount_cards.generated.CardType.map(): CardType = CardType.valueOf(name)

/** Скидка из модели ядра. */
fun ru.gardetra.sbis.discount_cards.generated.Discount.map() = Discount(name, value)

/** Компания из модели ядра. */
fun ru.gardetra.sbis.discount_cards.generated.ApplyableCompany.map() = ApplyableCompany(uuid, name, address.orEmpty())

/** Изображение карты из модели ядра. */
fun ru.gardetra.sbis.discount_cards.generated.CardImage.map() = CardImage(url.orEmpty(), bin ?: byteArrayOf())

/** Точка продаж из модели ядра. */
fun ru.gardetra.sbis.discount_cards.generated.SalePointInfo.map() = SalePointInfo(
    uuid = uuid ?: UUIDUtils.NIL_UUID,
    name = name.orEmpty(),
    address = address.orEmpty(),
    logoImage = logoImage?.map() ?: ImageUrl.stub(),
    bannerImage = bannerImage?.map() ?: ImageUrl.stub(),
    published = published
)

/** Формат штрихкода выпуска карт; свой формат выпуска рисуется как CODE 128. */
fun EmissionBarCode.toBarcodeFormat(): com.google.zxing.BarcodeFormat = when (this) {
    EmissionBarCode.EAN13 -> com.google.zxing.BarcodeFormat.EAN_13
    EmissionBarCode.QR_CODE -> com.google.zxing.BarcodeFormat.QR_CODE
    EmissionBarCode.CODE128, EmissionBarCode.CUSTOM -> com.google.zxing.BarcodeFormat.CODE_128
}
