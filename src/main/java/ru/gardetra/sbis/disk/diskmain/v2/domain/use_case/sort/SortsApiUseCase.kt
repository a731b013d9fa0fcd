package ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.sort

import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.disk_roots.generated.SortsApi

/**
 * Базовый класс для сценариев работы с сортировкой.
 */
internal abstract class SortsApiUseCase {

    /**
     * Built on first access, so SortsApi.inst() is not called at construction.
     */
    private val sortsApiProvider: DependencyProvider<SortsApi> by lazy { DependencyProvider.create { SortsApi.inst() } }

    /**
     * Ленивый геттер для работы с SortsApi
     */
    val sortsApi: SortsApi
        get() = sortsApiProvider.get()
}
