/*
 * Chooses empty-state content for the type list from the stub type. NO_DATA gets the catalog's own
 * title and description, BAD_FILTER reuses the standard no-search-results content, and network and
 * server errors go to the default factory.
 */
package ru.gardetra.sbis.catalog_screens.presentation.type.ui.crud

import ru.gardetra.sbis.catalog_common.R
import ru.gardetra.sbis.crud4.view.DefaultStubViewContentFactory
import ru.gardetra.sbis.crud4.view.StubFactory
import ru.gardetra.sbis.crud4.view.StubType
import ru.gardetra.sbis.design.stubview.ResourceAttributeStubContent
import ru.gardetra.sbis.design.stubview.StubViewCase
import ru.gardetra.sbis.design.stubview.StubViewContent

internal class TypeListStubFactory : StubFactory {

    /**
     * This default factory is consulted only for NO_NETWORK and SERVER_TROUBLE.
     */
    private val fallback = DefaultStubViewContentFactory()

    /**
     * The when expression has no else branch, so the compiler requires every StubType to be
     * covered. A new stub type will not compile until a branch is added for it.
     */
    override fun create(type: StubType): StubViewContent = when (type) {
        StubType.NO_DATA -> ResourceAttributeStubContent(
            icon = StubViewCase.NO_DATA.iconAttr,
            title = R.string.catalog_common_template_title,
            description = R.string.catalog_common_template_description,
        )
        StubType.BAD_FILTER -> StubViewCase.NO_SEARCH_RESULTS.content
        //Эти кейсы обрабатываются иначе
        StubType.NO_NETWORK,
        StubType.SERVER_TROUBLE -> fallback.create(type)
    }
}
