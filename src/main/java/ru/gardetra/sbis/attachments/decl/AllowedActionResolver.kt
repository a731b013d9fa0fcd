package ru.gardetra.sbis.attachments.decl

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.attachments.models.action.AttachmentActionType

/**
 * Правило доступности действий над вложениями.
 */
sealed interface AllowedActionResolver : Parcelable {

    /**
     * Доступны все действия.
     */
    @Parcelize
    class AlwaysTrue : AllowedActionResolver

    /**
     * Недоступно ни одно действие.
     */
    @Parcelize
    class AlwaysFalse : AllowedActionResolver

    /**
     * Доступны только действия из [actions].
     */
    @Parcelize
    data class FromActions(val actions: Set<AttachmentActionType>) : AllowedActionResolver
}
