package ru.gardetra.sbis.disk.decl.params

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика билдеров параметров модуля документов.
 */
interface DiskParamsBuilderFactory : Feature {

    /** Новый билдер параметров. */
    fun create(): DiskParamsBuilder
}
