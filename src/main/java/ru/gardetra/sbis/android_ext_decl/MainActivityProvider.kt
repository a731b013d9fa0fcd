package ru.gardetra.sbis.android_ext_decl

import android.content.Intent
import ru.gardetra.sbis.plugin_struct.feature.Feature

/** Фича: запуск главной активности приложения. */
interface MainActivityProvider : Feature {

    /** Новый intent главной активности. */
    val mainActivityIntent: Intent
}
