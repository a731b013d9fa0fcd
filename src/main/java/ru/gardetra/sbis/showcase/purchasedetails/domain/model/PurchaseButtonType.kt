/*
 * Enumerates the seven kinds of action button for purchase details.
 */
package ru.gardetra.sbis.showcase.purchasedetails.domain.model

enum class PurchaseButtonType {
    REPEAT, CANCEL, PAY_FOR_ORDER, CHAT, FINISH, COURSE_DOWNLOAD, COURSE_SHARE
}
