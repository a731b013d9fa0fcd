// Stand-in for the native core's referral program service (binding ru.gardetra.sbis.discount_cards.generated):
// the user's referee in a company is the "referees" records of NativeCoreData ({"companyUuid", "refereeUuid"}).
package ru.gardetra.sbis.discount_cards.generated

import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string

/**
 * Реферальная программа пользователя.
 */
class ReferralManager private constructor() {

    /** Кто пригласил пользователя в компанию [companyUuid]; null - пользователь не приглашён. */
    fun getRefereeUuid(companyUuid: UUID): UUID? = NativeCoreData.table(TABLE).map { it.asJsonObject }
        .firstOrNull { it.string("companyUuid") == companyUuid.toString() }
        ?.string("refereeUuid")?.let(UUID::fromString)

    companion object {
        private const val TABLE = "referees"
        private val INSTANCE = ReferralManager()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): ReferralManager = INSTANCE
    }
}
