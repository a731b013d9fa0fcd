package ru.obnera.domain.obnera_domain_referral.command

import java.util.UUID
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.discount_cards.generated.ReferralManager

/**
 * Команды реферальной программы.
 */
class ReferralCommandWrapper {

    /** Кто пригласил пользователя в компанию [companyUuid]; нулевой UUID - пользователь не приглашён. */
    fun getRefereeUuid(companyUuid: UUID): UUID = ReferralManager.instance().getRefereeUuid(companyUuid) ?: UUIDUtils.NIL_UUID
}
