/*
 * Defines the app-side payment methods and converts them to and from the generated
 * PaymentOptionType. It also provides helpers that choose an icon glyph string, a title and an
 * optional logo drawable for each method. The conversion is not symmetric: APPLE_PAY and any
 * unlisted option type collapse into WEB_VIEW or QR_PAY, so a round trip can change the value.
 */
package ru.evlaria.user_payment.model

import android.content.res.Resources
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.evlaria.payment.component.generated.PaymentOptionType
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.design.R as designR

/**
 * Parcelable so the chosen method can travel in a Bundle or Intent. Adding a constant breaks
 * compilation of the exhaustive when blocks in getTitle and PaymentType.map until the new constant
 * is handled there.
 */
@Parcelize
enum class PaymentType : Parcelable {
    WEB_VIEW,
    ON_RECEIPT_CASH,
    ON_RECEIPT_CARD,
    FROM_SALARY,
    GOOGLE_PAY,
    SAVED_PAYMENT_CARD,
    SBER_PAY,
    QR_PAY,
    DEFAULT
}

/**
 * WEB_VIEW, ON_RECEIPT_CARD and SAVED_PAYMENT_CARD share the card contour glyph. SBER_PAY, QR_PAY,
 * DEFAULT and any future constant fall to the else branch and get an empty string.
 */
fun PaymentType.getIcon(resources: Resources) : String {
    return when(this) {
        PaymentType.WEB_VIEW -> resources.getString(designR.string.design_mobile_icon_payment_card_contour)
        PaymentType.ON_RECEIPT_CASH -> resources.getString(designR.string.design_mobile_icon_payment_cash)
        PaymentType.ON_RECEIPT_CARD -> resources.getString(designR.string.design_mobile_icon_payment_card_contour)
        PaymentType.FROM_SALARY -> resources.getString(designR.string.design_mobile_icon_menu_clients)
        PaymentType.GOOGLE_PAY -> resources.getString(designR.string.design_mobile_icon_social_google_icon)
        PaymentType.SAVED_PAYMENT_CARD -> resources.getString(designR.string.design_mobile_icon_payment_card_contour)
        else -> ""
    }
}

/**
 * Card and salary titles depend on isPrepayment. For example, WEB_VIEW gives the
 * prepayment-by-card text when isPrepayment is true and the plain by-card text when it is false.
 * SAVED_PAYMENT_CARD and DEFAULT have no title and return an empty string.
 */
fun PaymentType.getTitle(resources: ResourceProvider, isPrepayment: Boolean) : String {
    return when(this) {
        PaymentType.WEB_VIEW -> resources.getString(
            if (isPrepayment) R.string.user_payment_model_payment_type_chooser_prepayment_by_card
            else R.string.user_payment_model_payment_type_chooser_by_card
        )
        PaymentType.ON_RECEIPT_CASH -> resources.getString(R.string.user_payment_model_payment_type_chooser_by_cash)
        PaymentType.ON_RECEIPT_CARD -> resources.getString(R.string.user_payment_model_payment_type_chooser_by_card_when_receiving)
        PaymentType.FROM_SALARY -> resources.getString(
            if (isPrepayment) R.string.user_payment_model_payment_type_chooser_prepayment_from_salary
            else R.string.user_payment_model_payment_type_chooser_from_salary
        )
        PaymentType.GOOGLE_PAY -> resources.getString(R.string.user_payment_model_payment_type_chooser_by_google_pay)
        PaymentType.SAVED_PAYMENT_CARD -> ""
        PaymentType.DEFAULT -> ""
        PaymentType.SBER_PAY -> resources.getString(R.string.user_payment_model_payment_type_chooser_by_sber_pay)
        PaymentType.QR_PAY -> resources.getString(R.string.user_payment_model_payment_type_chooser_by_sbp_pay)
    }
}

/**
 * Only SBER_PAY and QR_PAY carry a logo drawable; every other method returns null.
 */
fun PaymentType.getTypeRes(): Int? {
    return when(this) {
        PaymentType.SBER_PAY -> R.drawable.user_payment_model_sber_pay
        PaymentType.QR_PAY -> R.drawable.user_payment_model_sbp_pay
        else -> null
    }
}

fun PaymentOptionType.map() : PaymentType {
    return when(this) {
        PaymentOptionType.WEB_VIEW -> PaymentType.WEB_VIEW
        // Apple Pay has no app-side constant and is treated as a web card payment, so mapping it
        // back yields PaymentOptionType.WEB_VIEW, not APPLE_PAY.
        PaymentOptionType.APPLE_PAY -> PaymentType.WEB_VIEW
        PaymentOptionType.GOOGLE_PAY -> PaymentType.GOOGLE_PAY
        PaymentOptionType.ON_RECEIPT_CASH -> PaymentType.ON_RECEIPT_CASH
        PaymentOptionType.ON_RECEIPT_CARD -> PaymentType.ON_RECEIPT_CARD
        PaymentOptionType.FROM_SALARY -> PaymentType.FROM_SALARY
        PaymentOptionType.SAVED_PAYMENT_CARD -> PaymentType.SAVED_PAYMENT_CARD
        PaymentOptionType.SBER_PAY -> PaymentType.SBER_PAY
        PaymentOptionType.QR_PAY -> PaymentType.QR_PAY
        PaymentOptionType.DEFAULT -> PaymentType.DEFAULT
        // Other option types fall back to QR_PAY
        else -> PaymentType.QR_PAY
    }
}

/**
 * Exhaustive reverse mapping that never produces APPLE_PAY, so only the option types listed here
 * survive a round trip unchanged.
 */
fun PaymentType.map() : PaymentOptionType {
    return when(this) {
        PaymentType.WEB_VIEW -> PaymentOptionType.WEB_VIEW
        PaymentType.ON_RECEIPT_CASH -> PaymentOptionType.ON_RECEIPT_CASH
        PaymentType.ON_RECEIPT_CARD -> PaymentOptionType.ON_RECEIPT_CARD
        PaymentType.FROM_SALARY -> PaymentOptionType.FROM_SALARY
        PaymentType.GOOGLE_PAY -> PaymentOptionType.GOOGLE_PAY
        PaymentType.SAVED_PAYMENT_CARD -> PaymentOptionType.SAVED_PAYMENT_CARD
        PaymentType.SBER_PAY -> PaymentOptionType.SBER_PAY
        PaymentType.QR_PAY -> PaymentOptionType.QR_PAY
        PaymentType.DEFAULT -> PaymentOptionType.DEFAULT
    }
}

/**
 * Resolves the same titles as the ResourceProvider overload, but directly through Android
 * Resources. The two branch lists are duplicated, so a change to one needs the same change in the
 * other.
 */
fun PaymentType.getTitle(resources: Resources, isPrepayment: Boolean) : String {
    return when(this) {
        PaymentType.WEB_VIEW -> resources.getString(
            if (isPrepayment) R.string.user_payment_model_payment_type_chooser_prepayment_by_card
            else R.string.user_payment_model_payment_type_chooser_by_card
        )
        PaymentType.ON_RECEIPT_CASH -> resources.getString(R.string.user_payment_model_payment_type_chooser_by_cash)
        PaymentType.ON_RECEIPT_CARD -> resources.getString(R.string.user_payment_model_payment_type_chooser_by_card_when_receiving)
        PaymentType.FROM_SALARY -> resources.getString(
            if (isPrepayment) R.string.user_payment_model_payment_type_chooser_prepayment_from_salary
            else R.string.user_payment_model_payment_type_chooser_from_salary
        )
        PaymentType.GOOGLE_PAY -> resources.getString(R.string.user_payment_model_payment_type_chooser_by_google_pay)
        PaymentType.SAVED_PAYMENT_CARD -> ""
        PaymentType.DEFAULT -> ""
        PaymentType.SBER_PAY -> resources.getString(R.string.user_payment_model_payment_type_chooser_by_sber_pay)
        PaymentType.QR_PAY -> resources.getString(R.string.user_payment_model_payment_type_chooser_by_sbp_pay)
    }
}
