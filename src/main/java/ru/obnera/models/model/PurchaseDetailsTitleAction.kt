package ru.obnera.models.model

/** Что делает нажатие на название компании в шапке карточки покупки. */
enum class PurchaseDetailsTitleAction {
    /** Открывает карточку компании. */
    TO_COMPANY_DETAILS,

    /** Ничего не делает. */
    NONE
}
