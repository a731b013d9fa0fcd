/*
 * Turns a throwable into a message for the user. A BaseException is resolved by its code, and any
 * other throwable uses its own message. Any null or blank result is replaced by a shared string
 * resource.
 */
package ru.gardetra.sbis.catalog.domain

import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.design.stubview.R
import ru.gardetra.sbis.model.generated.BaseException
import ru.gardetra.sbis.model.generated.ExceptionCode

/**
 * Базовая реализация поставщика сообщений об ошибках
 */
class CatalogErrorMessageProviderImpl(
    private val resourceProvider: ResourceProvider
) : CatalogErrorMessageProvider {

    /**
     * The blank check covers both branches, so an empty errorUserMessage or a throwable without a
     * message also ends in the fallback resource.
     */
    override fun provideMessage(throwable: Throwable): String =
        (
            if (throwable is BaseException)
                parseBaseExceptionMessage(throwable)
            else
                throwable.message
        )?.takeIf { it.isNotBlank() }
            ?: resourceProvider.getString(
                ru.gardetra.sbis.storekeepercommon.R.string.strcommon_empty_view_error_receiving_data
            )

    private fun parseBaseExceptionMessage(baseException: BaseException): String? {
        return when (baseException.code) {
            ExceptionCode.EC_NETWORK -> {
                resourceProvider.getString(R.string.stub_view_no_connection_title)
            }
            else -> {
                baseException.errorUserMessage
            }
        }
    }
}
