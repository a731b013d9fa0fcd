/*
 * Answers the payment settings screen from the core current order manager and the cart's contents.
 * Every query goes through call, which runs its block on subscription and delivers the result or
 * the error on the main thread. The block itself runs on whatever thread subscribes. Applying
 * additional fields and cancelling discounts complete at once without calling the core.
 */
package ru.gardetra.sbis.showcase.payment_settings.domain

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import ru.evlaria.clients.common.generated.CartInstanceParams
import ru.evlaria.clients.common.generated.CurrentOrderManager
import ru.evlaria.clients.common.generated.DocumentType
import ru.evlaria.user_payment.model.PaymentOption
import ru.evlaria.user_payment.model.PaymentType
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsInteractor
import ru.obnera.models.model.OrderCompanyNomenclatures
import ru.obnera.models.model.OrderDiscount
import ru.obnera.models.model.payment_info.PaymentCardInfo
import ru.gardetra.saby.clients.cart.generated.CartManager
import ru.gardetra.sbis.edo.additional_fields.decl.model.AdditionalItemsModels
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Оплата заказа корзины [cart] в службе текущего заказа ядра: способы оплаты компании, соглашение вошедшего
 * пользователя [login]. Ответы приходят в главном потоке.
 */
internal class PaymentSettingsInteractorImpl(
    private val cart: CartInstanceParams,
    private val login: LoginInterface
) : PaymentSettingsInteractor {

    /**
     * Looked up again on each use rather than held.
     */
    private val core get() = CurrentOrderManager.instance()

    /**
     * Null when no account is signed in or the account has no user id; the agreement calls receive
     * that null unchanged.
     */
    private val userId get() = login.currentAccount?.userId?.toLong()

    override fun getAdditionalFields(): Single<AdditionalItemsModels> = call { AdditionalItemsModels() }

    override fun getPaymentOptions(): Single<List<PaymentOption>> = call {
        // Type names are converted with valueOf, so an unknown name throws
        // IllegalArgumentException and fails the Single. The boolean is true only for index 0:
        // names [A, B] give (A, true) and (B, false).
        core.paymentTypes(cart.companyUuid).mapIndexed { index, type -> PaymentOption(PaymentType.valueOf(type), index == 0) }
    }

    /** Карта оплаты нужна онлайн-оплате. */
    override fun getPaymentCardInfo(paymentType: PaymentType, prepaymentPaymentType: PaymentType?): Single<PaymentCardInfo> =
        call { PaymentCardInfo(paymentType == PaymentType.WEB_VIEW || prepaymentPaymentType == PaymentType.WEB_VIEW, null) }

    override fun checkSplitNomenclature(): Single<ArrayList<OrderCompanyNomenclatures>> = call {
        // Returns a single entry for the cart's company, with an empty string and the names of the
        // items read from the cart.
        arrayListOf(OrderCompanyNomenclatures(cart.companyUuid, "", CartManager.of(cart).read().map { it.name }))
    }

    override fun applyAdditionalFields(additionalFields: AdditionalItemsModels): Completable = Completable.complete()

    override fun finishOrderWithoutPayment(paymentType: PaymentType): Completable =
        call { core.finishDeliveryOrder(cart, paymentType.name) }.ignoreElement()

    override fun cancelAllDiscounts(discounts: ArrayList<OrderDiscount>): Completable = Completable.complete()

    override fun getDocument(companyUuid: UUID, docType: DocumentType): Single<String> = call { core.document(companyUuid, docType.name) }

    override fun acceptAgreementByCurrentUser(companyUuid: UUID): Completable =
        call { core.setAgreementAccepted(companyUuid, userId, true) }.ignoreElement()

    override fun rejectAgreementByCurrentUser(companyUuid: UUID): Completable =
        call { core.setAgreementAccepted(companyUuid, userId, false) }.ignoreElement()

    override fun isAgreementAcceptedByCurrentUser(companyUuid: UUID): Single<Boolean> = call { core.isAgreementAccepted(companyUuid, userId) }

    /**
     * fromCallable runs the block only on subscription and turns a thrown exception into onError.
     * The T : Any bound matches Single, which can't emit null.
     */
    private fun <T : Any> call(block: () -> T): Single<T> = Single.fromCallable(block).observeOn(AndroidSchedulers.mainThread())
}
