package ru.gardetra.showcase.company_details_about.presentation.adapter

import ru.gardetra.sbis.crud3.view.StubFactory
import ru.gardetra.sbis.crud3.view.StubType
import ru.gardetra.sbis.design.stubview.ResourceImageStubContent
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.showcase.company_details_about.R

/**
 * Заглушки экрана "О компании": без сети или при ошибке сервера - сообщение об этом, без виджетов - пустой экран.
 */
internal class CompanyAboutStubFactory : StubFactory {

    override fun create(type: StubType): StubViewContent = when (type) {
        StubType.NO_NETWORK -> stub(R.string.company_details_about_stub_no_network)
        StubType.SERVER_TROUBLE -> stub(R.string.company_details_about_stub_error)
        StubType.BAD_FILTER, StubType.NO_DATA -> stub(R.string.company_details_about_stub_empty)
    }

    private fun stub(message: Int) = ResourceImageStubContent(0, message, 0)
}
