/*
 * Gives subclasses a RootsApi reached through a DependencyProvider, which is created lazily on
 * first use.
 */
package ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.root

import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.disk_roots.generated.RootsApi

/**
 * Базовый бизнес-сценарий для работы с Rootтами.
 */
internal abstract class RootsApiUseCase {

    private val rootsApiProvider: DependencyProvider<RootsApi> by lazy { DependencyProvider.create { RootsApi.inst() } }

    /**
     * Each access calls the provider's get() instead of keeping the result in a field here.
     */
    val rootsApi: RootsApi
        get() = rootsApiProvider.get()
}
