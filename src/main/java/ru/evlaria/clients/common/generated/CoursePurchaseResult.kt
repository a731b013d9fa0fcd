package ru.evlaria.clients.common.generated

import java.math.BigDecimal

/**
 * Результат покупки курса
 */
class CoursePurchaseResult(
    /** Плательщик */
    var title: String,
    /** Итоговая стоимость покупки курса */
    var totalPrice: BigDecimal,
    /** Тип покупки */
    var paymentKind: CoursePaymentKind,
    /** Билеты на доступ к курсу */
    var tickets: ArrayList<CourseTicket>,
    /** Информация о лекторе */
    var speakers: ArrayList<CourseSpeaker>,
    /** Ссылка для скачивания чека об оплате курса */
    var downloadUrl: String,
    /** Ссылка для совершения отправки чека */
    var shareUrl: String
){
    /**
     * Defaults are an empty payer, zero total and SALARY kind. This class does not override equals
     * or hashCode, so two results compare by reference.
     */
    constructor(
    ) : this(
        "",
        BigDecimal(0),
        CoursePaymentKind.SALARY,
        arrayListOf(),
        arrayListOf(),
        "",
        "",
    )

    override fun toString(): String {
        return "CoursePurchaseResult{title=$title" +
                ",totalPrice=$totalPrice" +
                ",paymentKind=$paymentKind" +
                ",tickets=$tickets" +
                ",speakers=$speakers" +
                ",downloadUrl=$downloadUrl" +
                ",shareUrl=$shareUrl}"
    }
}
