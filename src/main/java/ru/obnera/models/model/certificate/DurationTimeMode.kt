package ru.obnera.models.model.certificate

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.obnera.models.R
import ru.evlaria.clients.common.generated.CertificateDurationTimeMode

/**
 * Единица срока действия сертификата.
 *
 * @property durationRes строка срока действия с числом единиц.
 */
@Parcelize
enum class DurationTimeMode(@StringRes val durationRes: Int) : Parcelable {
    DAY(R.string.obnera_models_certificate_duration_days),
    MONTH(R.string.obnera_models_certificate_duration_months),
    YEAR(R.string.obnera_models_certificate_duration_years)
}

/** Единица срока из модели ядра. */
fun CertificateDurationTimeMode.map(): DurationTimeMode = DurationTimeMode.valueOf(name)
