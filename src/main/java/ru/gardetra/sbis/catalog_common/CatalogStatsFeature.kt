package ru.gardetra.sbis.catalog_common

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича отправки событий аналитики каталога.
 */
interface CatalogStatsFeature : Feature {

    /** Создана номенклатура. */
    fun actionCreateNomenclature()

    /** Изменена номенклатура. */
    fun actionEditNomenclature()

    /** Номенклатуре добавлено изображение. */
    fun actionAddNomenclatureImage()

    /** Изменены изображения номенклатуры. */
    fun actionEditNomenclatureImages()
}
