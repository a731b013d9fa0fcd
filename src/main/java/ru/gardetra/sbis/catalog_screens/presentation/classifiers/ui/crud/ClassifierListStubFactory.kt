/*
 * Chooses stub content for the empty, no-results and error states of the classifier list. It uses
 * custom content for missing data and for a filter with no matches. The default factory covers
 * network and server errors.
 */
package ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.crud

import ru.gardetra.sbis.catalog_common.R
import ru.gardetra.sbis.crud4.view.DefaultStubViewContentFactory
import ru.gardetra.sbis.crud4.view.StubFactory
import ru.gardetra.sbis.crud4.view.StubType
import ru.gardetra.sbis.design.stubview.ResourceAttributeStubContent
import ru.gardetra.sbis.design.stubview.StubViewCase
import ru.gardetra.sbis.design.stubview.StubViewContent

/**
 * Фабрика стабов для списка классификаторов
 * */
internal class ClassifierListStubFactory : StubFactory {

    private val fallback = DefaultStubViewContentFactory()

    /**
     * The when has no else branch, so a new StubType value will not compile until it is mapped
     * here.
     */
    override fun create(type: StubType): StubViewContent =
        when (type) {
            StubType.NO_DATA -> noDataStub()
            StubType.BAD_FILTER -> noSearchResultsStub()
            StubType.NO_NETWORK, StubType.SERVER_TROUBLE -> fallback.create(type)
        }

    /**
     * The title comes from the catalog_common resources and the description from catalog_screens;
     * the icon is the NO_DATA case's attribute.
     */
    private fun noDataStub() = ResourceAttributeStubContent(
        icon = StubViewCase.NO_DATA.iconAttr,
        title = R.string.catalog_common_template_title,
        description = ru.gardetra.sbis.catalog_screens.R.string.catalog_screens_amount_description
    )


    private fun noSearchResultsStub() =
        StubViewCase.NO_SEARCH_RESULTS.content
}
