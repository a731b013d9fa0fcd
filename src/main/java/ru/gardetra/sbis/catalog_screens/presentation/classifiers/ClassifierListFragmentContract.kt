/*
 * Describes how to open the unit-of-measure classifier list and read its result. requestKey names
 * the result; the Parcelable factory builds the retail or default list fragment with that key and
 * passes on the breadcrumb flag; extractResult decodes a result bundle.
 */
package ru.gardetra.sbis.catalog_screens.presentation.classifiers

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog.mu.crud.generated.HierarchyCollectionOfMuViewModel
import ru.gardetra.sbis.catalog.mu.crud.generated.MuFilter
import ru.gardetra.sbis.catalog.mu.crud.generated.PathModelOfMuViewModelMapOfStringString
import ru.gardetra.sbis.catalog.mu.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.ClassifierListFragmentDefault
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.ClassifierListFragmentRetail
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.DefaultFragmentContract
import ru.gardetra.sbis.crud4.hierarchy_storage.ListComponentFragment

/** Контракт списка единиц измерения: фрагмент отдаёт [ClassifierListFragmentResult] по ключу [requestKey]. */
class ClassifierListFragmentContract(
    override val requestKey: String = "CLASSIFIER_LIST_REQUEST_KEY"
) : DefaultFragmentContract<ClassifierListFragmentContract.ClassifierListFactory, ClassifierListFragmentResult>(requestKey) {

    /** Создаёт список единиц для розницы или по умолчанию, с хлебными крошками или без. */
    interface ClassifierListFactory : Parcelable {
        /**
         * isRetail picks the fragment variant, and needShowBreadCrumbs is passed unchanged to
         * whichever variant is built.
         */
        fun create(isRetail: Boolean, needShowBreadCrumbs: Boolean): ListComponentFragment<HierarchyCollectionOfMuViewModel,
            MuFilter, PathModelOfMuViewModelMapOfStringString, TupleOfUuid>
    }

    /**
     * Parcelize keeps requestKey through parceling; the class is private, so callers see only
     * ClassifierListFactory.
     */
    @Parcelize
    private class Factory(private val requestKey: String) : ClassifierListFactory {
        override fun create(isRetail: Boolean, needShowBreadCrumbs: Boolean): ListComponentFragment<HierarchyCollectionOfMuViewModel,
            MuFilter, PathModelOfMuViewModelMapOfStringString, TupleOfUuid> =
            if (isRetail) ClassifierListFragmentRetail.newInstance(requestKey, needShowBreadCrumbs)
            else ClassifierListFragmentDefault.newInstance(requestKey, needShowBreadCrumbs)
    }

    /**
     * A new Factory is made on every access with the current requestKey.
     */
    override val factory: ClassifierListFactory get() = Factory(requestKey)

    /**
     * Results of both variants are decoded through the retail fragment's extractResult.
     */
    override fun extractResult(data: Bundle): ClassifierListFragmentResult = ClassifierListFragmentRetail.extractResult(data)
}
