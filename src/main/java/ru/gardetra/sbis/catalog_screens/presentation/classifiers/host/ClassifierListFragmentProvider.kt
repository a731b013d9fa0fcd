/*
 * Supplies a hierarchical list component for classifier collections, pairing a storage with a
 * fragment built by an injected factory. The host calls createStorage for the data side and create
 * for the view side. Both calls read only state fixed at construction, so the provider can be
 * parcelled and restored without losing its configuration.
 */
package ru.gardetra.sbis.catalog_screens.presentation.classifiers.host

import android.os.Bundle
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.catalog.mu.crud.generated.HierarchyCollectionOfMuViewModel
import ru.gardetra.sbis.catalog.mu.crud.generated.MuFilter
import ru.gardetra.sbis.catalog.mu.crud.generated.PathModelOfMuViewModelMapOfStringString
import ru.gardetra.sbis.catalog.mu.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ClassifierListFragmentContract
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.crud.ClassifierCollectionStorage
import ru.gardetra.sbis.crud4.hierarchy_storage.CollectionStorage
import ru.gardetra.sbis.crud4.hierarchy_storage.ListComponentFragment
import ru.gardetra.sbis.crud4.hierarchy_storage.ListComponentProvider

/**
 * Parcelize writes all three constructor properties to the parcel, so the factory's type must be
 * one Parcelize can serialize.
 */
@Parcelize
class ClassifierListFragmentProvider(
    private val listFactory: ClassifierListFragmentContract.ClassifierListFactory,
    private val isRetail: Boolean,
    private val needShowBreadCrumbs: Boolean
) : ListComponentProvider<PathModelOfMuViewModelMapOfStringString, HierarchyCollectionOfMuViewModel, TupleOfUuid, MuFilter>,
    Parcelable {

    /**
     * Each call builds a fresh storage, so callers own the instance returned.
     */
    override fun createStorage(): CollectionStorage<HierarchyCollectionOfMuViewModel,
        PathModelOfMuViewModelMapOfStringString, TupleOfUuid, MuFilter> {
        return ClassifierCollectionStorage()
    }

    override fun create(
        args: Bundle?,
        currentFolder: PathModelOfMuViewModelMapOfStringString?
    ): ListComponentFragment<HierarchyCollectionOfMuViewModel, MuFilter, PathModelOfMuViewModelMapOfStringString,
        TupleOfUuid> {
        // The fragment is configured only by the retail and breadcrumb flags captured at
        // construction.
        return listFactory.create(isRetail, needShowBreadCrumbs)
    }
}
