/*
 * Groups four root and sort use cases into one injectable holder, so a caller takes a single
 * dependency instead of four.
 */
package ru.gardetra.sbis.disk.diskmain.v2.domain.use_case

import dagger.Reusable
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.root.DiskGetRootUseCase
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.root.DiskGetRootsUseCase
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.sort.DiskGetSortsUseCase
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.sort.DiskSetRootSortUseCase
import javax.inject.Inject

@Reusable
internal class DiskRootUseCases @Inject constructor(
    val getRoots: DiskGetRootsUseCase,
    val getRoot: DiskGetRootUseCase,
    val getSorts: DiskGetSortsUseCase,

    val setSort: DiskSetRootSortUseCase
)
