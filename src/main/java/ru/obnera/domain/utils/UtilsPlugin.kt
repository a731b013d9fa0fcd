package ru.obnera.domain.utils

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.domain.utils.feature.FirebasePerformanceProvider
import ru.obnera.domain.utils.feature.JoinReferralProgramEventProvider

/**
 * Плагин вспомогательных команд.
 */
object UtilsPlugin : BasePlugin<UtilsPlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(UtilsCommandProvider::class.java) { utilsCommandProvider },
        FeatureWrapper(FirebasePerformanceProvider::class.java) { firebasePerformanceProvider },
        FeatureWrapper(JoinReferralProgramEventProvider::class.java) { joinReferralProgramEventProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = CustomizationOptions()

    private val utilsCommandProvider = object : UtilsCommandProvider {}

    private val firebasePerformanceProvider = object : FirebasePerformanceProvider {}

    private val joinReferralProgramEventProvider = object : JoinReferralProgramEventProvider {}

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Название приложения. */
        var appName: String = ""
    }
}
