package ru.gardetra.sbis.disk.decl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика интента открытия экрана диска.
 */
interface DiskActivityIntentFactory : Feature {

    /**
     * Интент открытия диска.
     *
     * @param args параметры открытия (см. DiskParamsBuilder)
     */
    fun createDiskActivityIntent(context: Context, args: Bundle): Intent
}
