package ru.gardetra.sbis.design.stubview

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

/**
 * Типовые случаи заглушки.
 *
 * @property iconAttr   атрибут темы с изображением случая.
 * @property messageRes сообщение случая.
 */
enum class StubViewCase(@AttrRes val iconAttr: Int, @StringRes val messageRes: Int) {
    NO_DATA(R.attr.StubView_caseNoData, R.string.stub_view_no_data_title),
    EMPTY(R.attr.StubView_caseNoData, R.string.stub_view_empty_title),
    NO_SEARCH_RESULTS(R.attr.StubView_caseNoSearchResults, R.string.stub_view_no_search_results_title),
    NO_FILTER_RESULTS(R.attr.StubView_caseNoSearchResults, R.string.stub_view_no_filter_results_title),
    NO_CONNECTION(R.attr.StubView_caseNoConnection, R.string.stub_view_no_connection_title),
    SERVICE_UNAVAILABLE(R.attr.StubView_caseError, R.string.stub_view_service_unavailable_title),
    SBIS_ERROR(R.attr.StubView_caseError, R.string.stub_view_sbis_error_title),
    NO_FILES(R.attr.StubView_caseNoFiles, R.string.stub_view_no_files_title);

    /** Содержимое заглушки этого случая. */
    val content: StubViewContent
        get() = ResourceAttributeStubContent(iconAttr, messageRes, null)
}
