// Stand-in for the native core's certificate nomenclature records (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import java.math.BigDecimal
import java.util.Date
import java.util.UUID

/**
 * Номенклатура сертификата (абонемента) в каталоге компании.
 *
 * @property id идентификатор номенклатуры.
 * @property companyUuid компания, null если не задана.
 * @property name название.
 * @property catalogPrice цена по каталогу.
 * @property hidePrice скрывать ли цену.
 * @property descriptionRich описание с разметкой.
 * @property descriptionPlain описание текстом.
 * @property validUntilDate действует до даты, null - без даты.
 * @property durationTimeMode единица срока действия.
 * @property duration срок действия в единицах [durationTimeMode], null - без срока.
 * @property allAtOnce использовать только целиком.
 * @property useType вид сертификата.
 * @property fontColor цвет текста (строка цвета).
 * @property frontImages изображения лицевой стороны.
 * @property backgroundImages ссылки на изображения фона.
 * @property fixedNominal фиксированные номиналы.
 * @property customNominal произвольный номинал, null - нельзя.
 */
class CertificateNomenclature(
    var id: Long,
    var companyUuid: UUID?,
    var name: String?,
    var catalogPrice: BigDecimal?,
    var hidePrice: Boolean,
    var descriptionRich: String?,
    var descriptionPlain: String?,
    var validUntilDate: Date?,
    var durationTimeMode: CertificateDurationTimeMode,
    var duration: Int?,
    var allAtOnce: Boolean,
    var useType: CertificateUseType,
    var fontColor: String?,
    var frontImages: ArrayList<CertificateImage>,
    var backgroundImages: ArrayList<String>,
    var fixedNominal: ArrayList<CertificateFixedNominal>,
    var customNominal: CertificateCustomNominal?
)

/** Единица срока действия сертификата. */
enum class CertificateDurationTimeMode { DAY, MONTH, YEAR }

/** Вид сертификата: на номенклатуру, денежный, абонемент. */
enum class CertificateUseType { NOMENCLATURE, MONEY, ABONEMENT }

/**
 * Изображение сертификата.
 *
 * @property url ссылка на изображение.
 */
class CertificateImage(var url: String)

/**
 * Фиксированный номинал сертификата; заданные поля заменяют поля номенклатуры.
 *
 * @property value сумма номинала.
 * @property validUntilDate действует до даты.
 * @property duration срок действия.
 * @property durationTimeMode единица срока действия.
 */
class CertificateFixedNominal(
    var value: BigDecimal,
    var validUntilDate: Date?,
    var duration: Int?,
    var durationTimeMode: CertificateDurationTimeMode?
)

/**
 * Произвольный номинал сертификата: сумма в пределах.
 *
 * @property minValue наименьшая сумма.
 * @property maxValue наибольшая сумма.
 */
class CertificateCustomNominal(
    var minValue: BigDecimal,
    var maxValue: BigDecimal
)
