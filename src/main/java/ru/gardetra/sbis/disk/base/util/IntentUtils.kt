package ru.gardetra.sbis.disk.base.util

import android.content.Context
import android.content.Intent

/**
 * Создание интентов экранов диска.
 */
object IntentUtils {

    /** Явный интент открытия [activityClass]. */
    @JvmStatic
    fun createIntent(context: Context, activityClass: Class<*>): Intent = Intent(context, activityClass)
}
