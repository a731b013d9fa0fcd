package ru.gardetra.sbis.login.obnera.auth.contract

import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialFeature

/**
 * Зависимости модуля авторизации.
 */
interface SabyClientsAuthDependency {

    /** Вход через соцсети; null - модуль соцсетей не подключён. */
    val socialFeature: SocialFeature?

    /** Контейнер активити для панелей поверх экранов. */
    val containerFrameId: Int

    /** Содержимое панели с веб-страницей [url]. */
    fun getWebViewContentCreator(url: String): ContentCreatorParcelable
}
