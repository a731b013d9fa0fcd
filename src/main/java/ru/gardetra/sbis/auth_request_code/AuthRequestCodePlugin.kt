package ru.gardetra.sbis.auth_request_code

import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialFeature

/**
 * Плагин модуля запроса кода: берёт у менеджера плагинов вход через соцсети и проверку сети для
 * блока соцсетей экрана кода.
 */
object AuthRequestCodePlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.Builder()
        .optional(SocialFeature::class.java) { socialFeature = it }
        .require(NetworkUtils::class.java) { networkUtils = it }
        .build()

    override val customizationOptions = Unit

    /** Вход через соцсети; null, если модуль соцсетей не подключён. */
    var socialFeature: FeatureProvider<SocialFeature>? = null
        private set

    internal lateinit var networkUtils: FeatureProvider<NetworkUtils>
        private set
}
