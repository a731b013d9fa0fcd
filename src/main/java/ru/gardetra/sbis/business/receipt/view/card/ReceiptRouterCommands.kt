/*
 * Builds the router command that opens a related receipt as a new ReceiptFragment stacked over the
 * current one.
 */
package ru.gardetra.sbis.business.receipt.view.card

import ru.gardetra.sbis.business.business_decl.receipt.ReceiptParams
import ru.gardetra.sbis.business.receipt.view.base.RouterCommand

/** Команда открыть чек платежа [paymentId] поверх экрана чека; заголовки берутся из связанного чека. */
internal fun showRelatedCheckCommand(paymentId: String, router: ReceiptRouter, params: ReceiptParams): RouterCommand<ReceiptFragment> =
    { fragment, _ ->
        with(router) {
            // Title and subtitle are blanked so the new screen takes them from its own receipt;
            // other params, such as withNomenclature, carry over.
            val related = ReceiptFragment.newInstance(params.copy(paymentId = paymentId, title = "", subtitle = ""))
            // Added over the current fragment's container and put on the back stack under a tag
            // unique per payment.
            fragment.parentFragmentManager.showNewScreenFromRightToLeft(related, "$RELATED_TAG$paymentId", fragment)
        }
    }

private const val RELATED_TAG = "receipt_related_"
