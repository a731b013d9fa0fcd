package ru.gardetra.sbis.catalog_screens.domain

import java.util.UUID
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel

/** Служба типов номенклатуры. */
interface TypeDataService {

    /** Тип номенклатуры [id]; null - такого нет. */
    suspend fun read(id: UUID): NomenclatureTypeModel?
}
