package ru.gardetra.showcase.company_details_about.presentation.adapter.widget

import ru.obnera.models.model.referral.CompanyBonusInfo

/** Нажатие в плашке реферальной программы. */
sealed class ReferralButton(val info: CompanyBonusInfo) {

    /** Кнопка программы: вступить или пригласить. */
    class Referral(info: CompanyBonusInfo) : ReferralButton(info)

    /** Блок приглашённых. */
    class Count(info: CompanyBonusInfo) : ReferralButton(info)
}
