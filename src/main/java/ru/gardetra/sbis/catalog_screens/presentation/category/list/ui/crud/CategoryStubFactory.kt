/*
 * Chooses the empty-state content shown in the category tree for each stub type. No data gets its
 * own texts with the standard no-data icon, `BAD_FILTER` reuses the stock no-search-results case,
 * and network and server errors go to the default factory.
 */
package ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.crud

import ru.gardetra.sbis.catalog_common.R
import ru.gardetra.sbis.crud4.view.DefaultStubViewContentFactory
import ru.gardetra.sbis.crud4.view.StubFactory
import ru.gardetra.sbis.crud4.view.StubType
import ru.gardetra.sbis.design.stubview.ResourceAttributeStubContent
import ru.gardetra.sbis.design.stubview.StubViewCase
import ru.gardetra.sbis.design.stubview.StubViewContent

/**
 * Реализация [StubFactory] для заглушек дерева категорий
 */
class CategoryStubFactory : StubFactory {

    /**
     * Created once per factory and used only for the two error types.
     */
    private val fallback = DefaultStubViewContentFactory()

    /**
     * This `when` is an expression with no `else` branch. If `StubType` gains a value, the code
     * stops compiling until that value gets a branch.
     */
    override fun create(type: StubType): StubViewContent =
        when (type) {
            StubType.NO_DATA -> {
                // Only the icon attribute comes from the standard no-data case; the title and
                // description are this module's own string resources.
                ResourceAttributeStubContent(
                    icon = StubViewCase.NO_DATA.iconAttr,
                    title = R.string.catalog_common_template_title,
                    description = R.string.catalog_common_template_description
                )
            }
            StubType.BAD_FILTER -> StubViewCase.NO_SEARCH_RESULTS.content
            StubType.NO_NETWORK,
            StubType.SERVER_TROUBLE -> fallback.create(type)
        }
}
