package ru.gardetra.sbis.person_decl.employee.my_profile.card_configurations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Какие разделы показывает карточка "Мой профиль" (если их модули подключены).
 *
 * @property showSalary зарплата.
 * @property showRecordBook трудовая книжка.
 * @property showBusinessCards деловые визитки.
 */
@Parcelize
data class ProfileConfiguration(
    val showSalary: Boolean = true,
    val showRecordBook: Boolean = true,
    val showBusinessCards: Boolean = true
) : Parcelable
