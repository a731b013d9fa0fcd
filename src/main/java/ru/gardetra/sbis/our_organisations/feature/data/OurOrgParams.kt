package ru.gardetra.sbis.our_organisations.feature.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Параметры экрана выбора своей организации.
 *
 * @property currentSelectedIds идентификаторы уже выбранных организаций
 * @property regardSchemeAsPrimary считать схему организаций основной
 * @property isNecessarySelect выбор обязателен
 * @property openFromAlias откуда открыт экран
 */
@Parcelize
data class OurOrgParams(
    val currentSelectedIds: List<Int>,
    val regardSchemeAsPrimary: Boolean,
    val isNecessarySelect: Boolean,
    val openFromAlias: List<String>
) : Parcelable
