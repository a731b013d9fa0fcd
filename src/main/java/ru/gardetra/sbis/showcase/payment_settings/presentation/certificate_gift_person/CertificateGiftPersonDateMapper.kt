package ru.gardetra.sbis.showcase.payment_settings.presentation.certificate_gift_person

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.gardetra.sbis.common.util.ResourceProvider

/**
 * Дата вручения подарочного сертификата.
 */
internal object CertificateGiftPersonDateMapper {

    /** Выбрано ли ближайшее время [defaultTime] ("как можно скорее"). */
    fun isFasterDateSelected(selectedDate: Date, defaultTime: Date?): Boolean = selectedDate == defaultTime

    /** Выбранная дата [selectedDate] текстом. */
    @Suppress("UNUSED_PARAMETER")
    fun formatSelectedDate(selectedDate: Date, defaultTime: Date?, resourceProvider: ResourceProvider): String =
        SimpleDateFormat("d MMMM, HH:mm", Locale("ru")).format(selectedDate)
}
