package ru.obnera.models.model.purchase_course

import ru.evlaria.clients.common.generated.CoursePurchaseResult as GeneratedCoursePurchaseResult

/**
 * Fields are copied as is; tickets are mapped one to one, in order.
 */
internal fun GeneratedCoursePurchaseResult.map(): CoursePurchaseResult =
    CoursePurchaseResult(
        tickets = tickets.map {
            it.map()
        },
        downloadUrl = downloadUrl,
        shareUrl = shareUrl
    )
