/*
 * Declares the asynchronous operations behind payment settings: loading additional fields, payment
 * options and card info, applying fields, finishing an order without payment, cancelling discounts
 * and handling the user agreement document. Lookups return an RxJava Single with one value, and
 * actions return a Completable that only signals success or error, so callers can chain them in Rx
 * pipelines.
 */
package ru.obnera.declaration.feature.payment_settings

import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import ru.evlaria.clients.common.generated.DocumentType
import ru.evlaria.user_payment.model.PaymentOption
import ru.evlaria.user_payment.model.PaymentType
import ru.obnera.models.model.OrderCompanyNomenclatures
import ru.obnera.models.model.OrderDiscount
import ru.obnera.models.model.payment_info.PaymentCardInfo
import ru.gardetra.sbis.edo.additional_fields.decl.model.AdditionalItemsModels

interface PaymentSettingsInteractor {

    fun getAdditionalFields(): Single<AdditionalItemsModels>
    fun getPaymentOptions(): Single<List<PaymentOption>>
    /**
     * The prepayment type defaults to null, so a caller with a single payment type passes only
     * paymentType.
     */
    fun getPaymentCardInfo(
        paymentType: PaymentType,
        prepaymentPaymentType: PaymentType? = null
    ): Single<PaymentCardInfo>

    /**
     * The result is a mutable ArrayList of per-company nomenclatures rather than a read-only List.
     */
    fun checkSplitNomenclature(): Single<ArrayList<OrderCompanyNomenclatures>>
    fun applyAdditionalFields(additionalFields: AdditionalItemsModels): Completable
    /**
     * Unlike getPaymentCardInfo, this takes one payment type with no prepayment type.
     */
    fun finishOrderWithoutPayment(paymentType: PaymentType): Completable

    // отменить все скидки
    fun cancelAllDiscounts(discounts: ArrayList<OrderDiscount>): Completable

    /**
     * Получить новый текст документа [DocumentType.USER_AGREEMENT]
     */
    fun getDocument(companyUuid: UUID, docType: DocumentType = DocumentType.USER_AGREEMENT): Single<String>

    /**
     * Подписать новыйй документ [DocumentType.USER_AGREEMENT]
     */
    fun acceptAgreementByCurrentUser(companyUuid: UUID): Completable

    /**
     * Отправить отмену подписания нового документа [DocumentType.USER_AGREEMENT]
     */
    fun rejectAgreementByCurrentUser(companyUuid: UUID): Completable

    /**
     * Подписан ли новый документ [DocumentType.USER_AGREEMENT]
     */
    fun isAgreementAcceptedByCurrentUser(companyUuid: UUID): Single<Boolean>

}
