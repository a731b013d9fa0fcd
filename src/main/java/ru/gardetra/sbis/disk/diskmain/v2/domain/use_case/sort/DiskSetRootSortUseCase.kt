/*
 * Applies a chosen sort to a root through sortsApi on the IO dispatcher.
 */
package ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.sort

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.gardetra.sbis.CXX.SbisException

import timber.log.Timber

internal class DiskSetRootSortUseCase @Inject constructor() : SortsApiUseCase() {

    suspend operator fun invoke(rootId: UUID, sortId: String) {
        withContext<Unit>(Dispatchers.IO) {
            try {
                sortsApi.setSort(rootId, sortId)
            } catch (e: SbisException) {
                // A failed call is only logged, so the caller gets no signal that the sort was not
                // set.
                Timber.d(e)
            }
        }
    }
}
