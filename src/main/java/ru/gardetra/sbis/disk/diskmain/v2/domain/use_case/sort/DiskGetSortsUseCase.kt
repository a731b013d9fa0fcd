/*
 * Reads a root's available sorts and its current sort from sortsApi on the IO dispatcher, and
 * combines them into DiskSortData.
 */
package ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.sort

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskSort
import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskSortData

import timber.log.Timber

internal class DiskGetSortsUseCase @Inject constructor() : SortsApiUseCase() {

    suspend operator fun invoke(rootId: UUID): DiskSortData? = withContext(Dispatchers.IO) {
        try {
            val sortsInfo = sortsApi.list(rootId)
            // With zero or one sort there is nothing to choose, so null is returned.
            if (sortsInfo.size > 1) {
                val sortsList = sortsInfo.map { info -> DiskSort(info) }
                val currentSortId = sortsApi.getSort(rootId)
                // Null also results when the current sort id matches none of the listed sorts.
                sortsList.firstOrNull { it.id == currentSortId }?.let { DiskSortData(sortsList, it) }
            } else {
                null
            }
        } catch (e: SbisException) {
            // An SbisException is logged and yields null instead of propagating.
            Timber.d(e)
            null
        }
    }
}
