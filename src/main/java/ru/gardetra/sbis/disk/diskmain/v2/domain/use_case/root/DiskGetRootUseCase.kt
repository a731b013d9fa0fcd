/*
 * Fetches a single root by cloud id on the IO dispatcher and wraps the API result in DiskRoot.
 */
package ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.root

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskRoot

/**
 * Бизнес-сценарий получения Rootта по его идентификатору.
 *
 * @see DiskRoot
 */
internal class DiskGetRootUseCase @Inject constructor() : RootsApiUseCase() {

    suspend operator fun invoke(cloudId: String): DiskRoot? = withContext(Dispatchers.IO) {
        // If the API returns null, the caller gets null instead of a DiskRoot.
        rootsApi.getRoot(cloudId)?.let { DiskRoot(it) }
    }
}
