/*
 * Turns failures on the attachment link screen into what the user sees. It produces a localized
 * message for a failed change of public availability, and stub-view content for load errors.
 * Strings are resolved through the injected ResourceProvider.
 */
package ru.gardetra.sbis.attachments.attachment_link.ui

import androidx.annotation.StringRes
import javax.inject.Inject
import ru.gardetra.sbis.CXX.NetworkException
import ru.gardetra.sbis.attachments.R
import ru.gardetra.sbis.common.exceptions.ErrorData
import ru.gardetra.sbis.common.exceptions.ErrorHandler
import ru.gardetra.sbis.common.exceptions.LoadDataException
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.design.stubview.ResourceAttributeStubContent
import ru.gardetra.sbis.design.stubview.StubViewCase
import ru.gardetra.sbis.design.stubview.StubViewContent

internal class AttachmentLinkErrorHandler @Inject constructor(
    private val resourceProvider: ResourceProvider
) : ErrorHandler<StubViewContent> {

    private fun string(@StringRes res: Int) = resourceProvider.getString(res)

    /**
     * A NetworkException yields the network error text, and any other throwable yields the unknown
     * error text.
     */
    fun changePubliclyAvailableErrorMessage(exception: Throwable) = if (exception is NetworkException) {
        string(R.string.attachments_link_change_publicly_available_network_error)
    } else {
        string(R.string.attachments_link_change_publicly_available_unknown_error)
    }

    /**
     * Anything that is not a LoadDataException, including null, leaves error null and falls
     * through to the generic SBIS_ERROR stub. Order matters: NO_INTERNET_CONNECTION wins even if
     * an errorMessage is present. Any other type that carries a message keeps the SBIS_ERROR icon
     * and message resource and adds the server text as a third argument.
     */
    override fun getErrorData(exception: Throwable?): ErrorData<StubViewContent> {
        val error = exception as? LoadDataException
        val content = when {
            error?.type == LoadDataException.Type.NO_INTERNET_CONNECTION -> StubViewCase.NO_CONNECTION.content
            error?.errorMessage != null -> ResourceAttributeStubContent(
                StubViewCase.SBIS_ERROR.iconAttr,
                StubViewCase.SBIS_ERROR.messageRes,
                error.errorMessage
            )
            else -> StubViewCase.SBIS_ERROR.content
        }
        return ErrorData("", content)
    }
}
