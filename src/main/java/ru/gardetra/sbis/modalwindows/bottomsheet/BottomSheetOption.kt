package ru.gardetra.sbis.modalwindows.bottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.design.SbisMobileIcon

/**
 * Пункт меню нижней шторки.
 *
 * @property id идентификатор пункта, по нему экран узнаёт выбранное действие
 * @property title текст пункта
 * @property icon иконка; null - без иконки
 */
@Parcelize
data class BottomSheetOption(
    val id: Int,
    val title: String,
    val icon: SbisMobileIcon.Icon? = null
) : Parcelable
