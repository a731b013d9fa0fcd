// Stand-in for the native core's CompanyBonusExists enum (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Участие пользователя в реферальной программе компании. */
enum class CompanyBonusExists {
    NO_REFERRAL_PROGRAM,
    NOT_REFERRAL_PROGRAM_MEMBER,
    REFERRAL_PROGRAM_MEMBER
}
