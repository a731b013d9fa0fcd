/*
 * Fetches modifiers by converting the filter for a generated controller, calling its refresh on
 * the IO dispatcher and converting the reply back into a list wrapper.
 */
package ru.gardetra.sbis.catalog.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.gardetra.sbis.catalog.generated.ModifiersController
import ru.gardetra.sbis.catalog_common.data.Modifier
import ru.gardetra.sbis.catalog_common.data.ModifierFilter
import ru.gardetra.sbis.catalog_common.data.ModifiersMapper
import ru.gardetra.sbis.catalog_decl.catalog.ListResultWrapper

/**
 * Имплементация [ModifierDataService]
 */
class ModifierDataServiceImpl : ModifierDataService {

    /**
     * The controller is obtained on first use, so constructing the service does not touch it.
     */
    private val controller: ModifiersController by lazy { ModifiersController.instance() }

    override suspend fun refreshRx(filter: ModifierFilter): ListResultWrapper<Modifier> =
        withContext(Dispatchers.IO) {
            // The whole blocking round trip, both conversions included, stays inside the IO
            // context. The caller's dispatcher is only resumed with the finished wrapper.
            ModifiersMapper.convert(controller.refresh(ModifiersMapper.convertFilter(filter)))
        }
}
