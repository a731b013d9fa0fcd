package ru.obnera.models.model.certificate

import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.ColorInt
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.obnera.models.R
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.UUIDUtils

/**
 * Номенклатура сертификата (абонемента) в каталоге компании.
 *
 * @property id идентификатор номенклатуры.
 * @property companyUuid компания.
 * @property name название.
 * @property catalogPrice цена по каталогу.
 * @property hidePrice скрывать ли цену.
 * @property descriptionRich описание с разметкой.
 * @property descriptionPlain описание текстом.
 * @property validUntilDate действует до даты, null - без даты.
 * @property durationTimeMode единица срока действия.
 * @property duration срок действия в единицах [durationTimeMode], 0 - без срока.
 * @property allAtOnce использовать только целиком.
 * @property useType вид сертификата.
 * @property fontColor цвет текста.
 * @property frontImages изображения лицевой стороны.
 * @property backgroundImages ссылки на изображения фона.
 * @property fixedNominal фиксированные номиналы.
 * @property customNominal произвольный номинал или его заглушка.
 */
@Parcelize
data class CertificateNomenclature(
    val id: Long,
    val companyUuid: UUID,
    val name: String,
    val catalogPrice: BigDecimal,
    val hidePrice: Boolean,
    val descriptionRich: String,
    val descriptionPlain: String,
    val validUntilDate: Date?,
    val durationTimeMode: DurationTimeMode,
    val duration: Int,
    val allAtOnce: Boolean,
    val useType: EnumUseType,
    @ColorInt val fontColor: Int,
    val frontImages: List<CertificateImage>,
    val backgroundImages: List<String>,
    val fixedNominal: List<CertificateFixedNominal>,
    val customNominal: CertificateCustomNominal
) : Parcelable {

    companion object {

        /** Заглушка на месте не выбранной номенклатуры. */
        fun stub() = CertificateNomenclature(
            id = -1,
            companyUuid = UUIDUtils.NIL_UUID,
            name = "",
            catalogPrice = BigDecimal.ZERO,
            hidePrice = false,
            descriptionRich = "",
            descriptionPlain = "",
            validUntilDate = null,
            durationTimeMode = DurationTimeMode.DAY,
            duration = 0,
            allAtOnce = false,
            useType = EnumUseType.NOMENCLATURE,
            fontColor = Color.BLACK,
            frontImages = emptyList(),
            backgroundImages = emptyList(),
            fixedNominal = emptyList(),
            customNominal = CertificateCustomNominal.stub()
        )

        /**
         * Текст срока действия: дата окончания, если задана, иначе срок в единицах
         * [durationTimeMode]; пустая строка, если срока нет.
         */
        fun mapDuration(
            durationDate: Date?,
            durationTime: Int,
            durationTimeMode: DurationTimeMode,
            resourceProvider: ResourceProvider
        ): String = when {
            durationDate != null -> resourceProvider.getString(
                R.string.obnera_models_certificate_valid_until,
                SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(durationDate)
            )
            durationTime > 0 -> resourceProvider.getString(durationTimeMode.durationRes, durationTime)
            else -> ""
        }

        private const val DATE_FORMAT = "dd.MM.yyyy"
    }
}
