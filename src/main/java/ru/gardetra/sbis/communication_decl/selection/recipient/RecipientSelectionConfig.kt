package ru.gardetra.sbis.communication_decl.selection.recipient

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Настройка экрана выбора получателей.
 *
 * @property title заголовок экрана
 * @property requestKey ключ, с которым экран вернёт выбранных получателей
 */
@Parcelize
data class RecipientSelectionConfig(val title: String, val requestKey: String) : Parcelable

/**
 * Поставщик экрана выбора получателей.
 */
interface RecipientSelectionProvider : Feature {

    /** Интент экрана выбора получателей с настройкой [config]. */
    fun getRecipientSelectionIntent(context: Context, config: RecipientSelectionConfig): Intent
}
