package ru.obnera.declaration.feature.promocode

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Параметры экрана промокода.
 *
 * @property promocodeUuid идентификатор промокода.
 */
@Parcelize
data class PromocodeDetailsParams(val promocodeUuid: UUID) : Parcelable
