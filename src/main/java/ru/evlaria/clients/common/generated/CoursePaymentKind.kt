package ru.evlaria.clients.common.generated

/**
 * The no-argument CoursePurchaseResult defaults to SALARY, not UNKNOWN.
 */
enum class CoursePaymentKind {
    /** Покупка по зарплатному проекту */
    SALARY,

    /** Покупка через интернет-эквайринг */
    ONLINE,

    /** Покупка внесена вручную */
    MANUAL,

    /** Покупка по иной причине */
    UNKNOWN
}
