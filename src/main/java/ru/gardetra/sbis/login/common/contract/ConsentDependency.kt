/*
 * Contract through which the consent screen obtains its ConsentConfig.
 */
package ru.gardetra.sbis.login.common.contract

import ru.gardetra.sbis.login.common.utils.ConsentConfig

/** Зависимости экрана соглашения. */
interface ConsentDependency {
    fun getConsentConfig(): ConsentConfig
}
