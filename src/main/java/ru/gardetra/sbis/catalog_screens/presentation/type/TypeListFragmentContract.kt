/*
 * Binds the nomenclature type list to DefaultFragmentContract. The factory builds the retail or
 * default list fragment tied to requestKey, and extractResult decodes a NomenclatureTypeListResult
 * from a result bundle. The factory is Parcelable, so it can travel inside other parcelables such
 * as TypeListFragmentProvider.
 */
package ru.gardetra.sbis.catalog_screens.presentation.type

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyCollectionOfTypeViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PathModelOfTypeViewModelMapOfStringString
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TypeFilter
import ru.gardetra.sbis.catalog_screens.presentation.type.ui.TypeListFragmentDefault
import ru.gardetra.sbis.catalog_screens.presentation.type.ui.TypeListFragmentRetail
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.DefaultFragmentContract
import ru.gardetra.sbis.crud4.hierarchy_storage.ListComponentFragment

/** Контракт списка типов номенклатуры: фрагмент отдаёт [NomenclatureTypeListResult] по ключу [requestKey]. */
class TypeListFragmentContract(
    override val requestKey: String = "TYPE_LIST_REQUEST_KEY"
) : DefaultFragmentContract<TypeListFragmentContract.TypeListFactory, NomenclatureTypeListResult>(requestKey) {

    /** Создаёт список типов для розницы или по умолчанию, с хлебными крошками или без. */
    interface TypeListFactory : Parcelable {
        /**
         * isRetail picks the fragment class, and needShowBreadCrumbs is passed to it.
         */
        fun create(isRetail: Boolean, needShowBreadCrumbs: Boolean): ListComponentFragment<HierarchyCollectionOfTypeViewModel,
            TypeFilter, PathModelOfTypeViewModelMapOfStringString, TupleOfUuid>
    }

    /**
     * Parcels only requestKey, so a restored factory builds fragments that report under the same
     * key.
     */
    @Parcelize
    private class Factory(private val requestKey: String) : TypeListFactory {
        override fun create(isRetail: Boolean, needShowBreadCrumbs: Boolean): ListComponentFragment<HierarchyCollectionOfTypeViewModel,
            TypeFilter, PathModelOfTypeViewModelMapOfStringString, TupleOfUuid> =
            if (isRetail) TypeListFragmentRetail.newInstance(requestKey, needShowBreadCrumbs)
            else TypeListFragmentDefault.newInstance(requestKey, needShowBreadCrumbs)
    }

    /**
     * Each access creates a new Factory carrying the current requestKey.
     */
    override val factory: TypeListFactory get() = Factory(requestKey)

    /**
     * Results of both variants are read through TypeListFragmentDefault.extractResult.
     */
    override fun extractResult(data: Bundle): NomenclatureTypeListResult = TypeListFragmentDefault.extractResult(data)
}
