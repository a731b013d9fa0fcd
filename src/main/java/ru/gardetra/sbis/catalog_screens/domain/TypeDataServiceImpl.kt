/*
 * Reads one nomenclature type by id on the IO dispatcher and maps it to a NomenclatureTypeModel.
 * It returns null when the controller finds nothing.
 */
package ru.gardetra.sbis.catalog_screens.domain

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.gardetra.sbis.catalog.generated.NomTypeController
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel
import ru.gardetra.sbis.catalog_common.data.nomtype.NomenclatureTypeMapper

internal class TypeDataServiceImpl: TypeDataService {

    /**
     * Obtained on the first read, not at construction.
     */
    private val nomTypeController by lazy { NomTypeController.instance() }

    override suspend fun read(id: UUID): NomenclatureTypeModel? {
        return withContext(Dispatchers.IO) {
            nomTypeController.read(id)
                ?.let(NomenclatureTypeMapper::toData)
        }
    }
}
