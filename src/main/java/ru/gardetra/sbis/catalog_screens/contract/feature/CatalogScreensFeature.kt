package ru.gardetra.sbis.catalog_screens.contract.feature

import androidx.fragment.app.Fragment
import java.util.UUID

/**
 * Экраны модуля экранов каталога, которые открывает каталог.
 */
interface CatalogScreensFeature {

    /** Экран создания папки каталога в папке [parentUuid]; null - в корне. */
    fun folderFragment(parentUuid: UUID?): Fragment
}
