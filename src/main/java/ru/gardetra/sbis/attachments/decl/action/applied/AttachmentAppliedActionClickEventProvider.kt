package ru.gardetra.sbis.attachments.decl.action.applied

import io.reactivex.Observable

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер событий нажатия на прикладные действия вложений.
 */
interface AttachmentAppliedActionClickEventProvider : Feature {

    /** Нажатия на прикладные действия экрана реквизитов; модуль отбирает свои действия. */
    fun attachmentDetailsAppliedActionClickEvents(): Observable<AttachmentAppliedActionClickEvent>
}
