package ru.gardetra.sbis.android_ext_decl

import android.content.Intent
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик интента главной активности приложения.
 */
interface MainActivityProvider : Feature {

    /** Интент запуска главной активности. */
    val mainActivityIntent: Intent
}
