package ru.gardetra.sbis.login.common.utils

import android.content.Context
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation

/** Окна сообщений авторизации. */
object AuthDialogHelper {

    /**
     * Показать окно с заголовком [title] и сообщением [message] и кнопкой "ОК"; о нажатии окно
     * сообщает слушателю с кодом [requestCode], если [processEvents].
     */
    fun showMessageDialog(
        requestCode: Int,
        tag: String,
        manager: FragmentManager,
        context: Context,
        processEvents: Boolean,
        title: String,
        message: String
    ) {
        PopupConfirmation.newMessageInstance(requestCode, message)
            .requestTitle(title)
            .requestPositiveButton(context.getString(android.R.string.ok))
            .setEventProcessingRequired(processEvents)
            .show(manager, tag)
    }
}
