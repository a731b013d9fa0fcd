/*
 * Defers downloading a purchased course's tickets until a router is supplied, then hands the
 * course's download URL to that router's downloadCourseTickets.
 */
package ru.gardetra.sbis.showcase.purchasedetails.presentation.presenter

import ru.obnera.models.model.purchase_course.CoursePurchaseResult
import ru.gardetra.sbis.showcase.purchasedetails.contract.internal.PurchaseDetailsRouter

/**
 * Implements the function type, so callers can invoke it directly with a router.
 */
internal class DownloadCourseTicketsAction(private val course: CoursePurchaseResult) :
    (PurchaseDetailsRouter) -> Unit {

    override fun invoke(router: PurchaseDetailsRouter) {
        router.downloadCourseTickets(course.downloadUrl)
    }

}
