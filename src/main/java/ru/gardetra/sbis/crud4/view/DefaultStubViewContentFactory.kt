/*
 * Maps each list stub type to the matching stock StubViewCase content. The when over the enum is
 * exhaustive, so a new StubType value needs its own branch here.
 */
package ru.gardetra.sbis.crud4.view

import ru.gardetra.sbis.design.stubview.StubViewCase
import ru.gardetra.sbis.design.stubview.StubViewContent

/** Стандартные заглушки списка. */
class DefaultStubViewContentFactory : StubFactory {

    override fun create(type: StubType): StubViewContent = when (type) {
        StubType.BAD_FILTER -> StubViewCase.NO_SEARCH_RESULTS.content
        StubType.NO_DATA -> StubViewCase.NO_DATA.content
        StubType.NO_NETWORK -> StubViewCase.NO_CONNECTION.content
        StubType.SERVER_TROUBLE -> StubViewCase.SBIS_ERROR.content
    }
}
