/*
 * Hands out the module's folder screen: each call builds a new FolderFragment for the given parent
 * UUID, with null meaning the root.
 */
package ru.gardetra.sbis.catalog_screens.contract.feature

import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.catalog_screens.presentation.folder.FolderFragment

/**
 * Реализация [CatalogScreensFeature].
 */
class CatalogScreensFeatureImpl : CatalogScreensFeature {

    override fun folderFragment(parentUuid: UUID?): Fragment = FolderFragment.newInstance(parentUuid)
}
