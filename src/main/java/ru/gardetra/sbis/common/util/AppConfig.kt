package ru.gardetra.sbis.common.util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** Сведения о сборке приложения; задаются при старте ([init]). */
object AppConfig {

    /** Версия приложения. */
    var applicationCurrentVersion: String = ""
        private set

    /** Код версии приложения. */
    var applicationCurrentVersionCode: Long = 0
        private set

    /** Прочитать сведения о сборке из пакета приложения [context]. */
    fun init(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        applicationCurrentVersion = info.versionName.orEmpty()
        applicationCurrentVersionCode = PackageInfoCompat.getLongVersionCode(info)
    }
}
