package ru.gardetra.sbis.attachments.decl.action.applied

import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.StringRes

import ru.gardetra.sbis.attachments.models.AttachmentEdoModel
import ru.gardetra.sbis.design.SbisMobileIcon

/**
 * Прикладное действие, которое модуль добавляет на экран реквизитов вложения.
 */
interface AttachmentDetailsAppliedAction : Parcelable {

    /**
     * Идентификатор действия.
     */
    val id: AttachmentDetailsAppliedActionId

    /**
     * Иконка действия.
     */
    val icon: SbisMobileIcon.Icon

    /**
     * Атрибут цвета иконки.
     */
    @get:AttrRes
    val iconColorRes: Int

    /**
     * Название действия.
     */
    @get:StringRes
    val titleRes: Int

    /**
     * Название в одну строку.
     */
    val isSingleLine: Boolean

    /**
     * Закрыть экраны реквизитов и просмотра после выполнения действия.
     */
    val closeScreensAfterClick: Boolean

    /**
     * Условие показа действия для вложения.
     */
    fun isVisible(): (AttachmentEdoModel) -> Boolean
}
