package ru.obnera.declaration.feature.bookingdatetimepicker.ui

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Параметры экрана выбора даты и времени записи: компания [companyUuid], салон [clientId] и точка
 * обслуживания [salePointId].
 */
@Parcelize
data class BookingDateTimePickerParams(
    val companyUuid: UUID,
    val clientId: Int,
    val salePointId: Int
) : Parcelable
