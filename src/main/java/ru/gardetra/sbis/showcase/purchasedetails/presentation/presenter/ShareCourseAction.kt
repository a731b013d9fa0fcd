/*
 * Defers sharing a purchased course until a router is supplied, then passes the course's share URL
 * to that router's shareCourse method.
 */
package ru.gardetra.sbis.showcase.purchasedetails.presentation.presenter

import ru.obnera.models.model.purchase_course.CoursePurchaseResult
import ru.gardetra.sbis.showcase.purchasedetails.contract.internal.PurchaseDetailsRouter

internal class ShareCourseAction(private val course: CoursePurchaseResult) :
    (PurchaseDetailsRouter) -> Unit {

    override fun invoke(router: PurchaseDetailsRouter) {
        router.shareCourse(course.shareUrl)
    }

}
