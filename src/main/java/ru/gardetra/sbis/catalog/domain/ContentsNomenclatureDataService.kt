package ru.gardetra.sbis.catalog.domain

import ru.gardetra.sbis.catalog_common.data.contents.ContentsNomenclature

/**
 * Сервис составов номенклатуры.
 */
interface ContentsNomenclatureDataService {

    /** Составы номенклатуры с идентификатором [nomenclatureUUID] (числовым, несмотря на имя). */
    suspend fun getContents(nomenclatureUUID: Long): List<ContentsNomenclature>
}
