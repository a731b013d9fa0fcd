/*
 * A Parcelable ListComponentProvider that supplies the type list fragment and its
 * TypeCollectionStorage to a hierarchy list. It parcels the factory together with the theme and
 * breadcrumb flags, so after restoration it builds the same fragment variant.
 */
package ru.gardetra.sbis.catalog_screens.presentation.type.host

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyCollectionOfTypeViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PathModelOfTypeViewModelMapOfStringString
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TypeFilter
import ru.gardetra.sbis.catalog_screens.presentation.type.TypeListFragmentContract
import ru.gardetra.sbis.catalog_screens.presentation.type.ui.crud.TypeCollectionStorage
import ru.gardetra.sbis.crud4.hierarchy_storage.ListComponentProvider

/** Провайдер списка типов номенклатуры для [ru.gardetra.sbis.crud4.hierarchy_storage.HierarchyListFragment]. */
@Parcelize
internal class TypeListFragmentProvider(
    private val hierarchyListFragmentContract: TypeListFragmentContract.TypeListFactory,
    private val isRetailTheme: Boolean,
    private val isNeedShowBreadCrumbs: Boolean
) : ListComponentProvider<PathModelOfTypeViewModelMapOfStringString, HierarchyCollectionOfTypeViewModel, TupleOfUuid, TypeFilter>,
    Parcelable {

    /**
     * nestedArgs and currentPath are ignored. Each call builds a new fragment from the stored
     * flags.
     */
    override fun create(nestedArgs: Bundle?, currentPath: PathModelOfTypeViewModelMapOfStringString?) =
        hierarchyListFragmentContract.create(isRetailTheme, isNeedShowBreadCrumbs)

    /**
     * Each call returns a new, separate storage.
     */
    override fun createStorage() = TypeCollectionStorage()
}
