package ru.gardetra.sbis.design_dialogs.dialogs.container

import android.os.Bundle

/** Обработчик действий, о которых сообщает содержимое контейнера. */
interface ContentActionHandler {

    /** Содержимое выполнило действие [actionId] с данными [bundle]. */
    fun onContentAction(actionId: String, bundle: Bundle?)
}
