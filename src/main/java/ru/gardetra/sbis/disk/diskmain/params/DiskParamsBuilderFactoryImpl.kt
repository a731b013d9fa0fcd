package ru.gardetra.sbis.disk.diskmain.params

import ru.gardetra.sbis.disk.decl.params.DiskParamsBuilder
import ru.gardetra.sbis.disk.decl.params.DiskParamsBuilderFactory
import ru.gardetra.sbis.disk.diskmain.DiskPlugin

/**
 * Фабрика билдеров параметров диска.
 * Каждый билдер работает с общей историей вкладок из [DiskPlugin.diComponent].
 */
internal class DiskParamsBuilderFactoryImpl : DiskParamsBuilderFactory {

    /** @SelfDocumented */
    override fun create(): DiskParamsBuilder =
        DiskParamsBuilderImpl(DiskPlugin.diComponent.tabHistoryStore)
}
