package ru.gardetra.sbis.attachment.signing.decl

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик экрана подписания вложений.
 */
interface AttachmentsSigningProvider : Feature {

    /** Экран подписания редакций [appliedRedactionIds] объекта [blObjectName]. */
    fun getAttachmentsSigningFragment(
        blObjectName: String,
        appliedRedactionIds: List<String>,
        withTransparentToolbar: Boolean
    ): Fragment
}

/**
 * Слушатель завершения подписания вложений (родитель экрана подписания).
 */
interface AttachmentsSigningProcessListener {

    fun onAttachmentsSignDone()

    fun onAttachmentsSignFailed()
}
