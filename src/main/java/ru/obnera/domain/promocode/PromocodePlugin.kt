/*
 * Registers the promocode command feature and needs no other features.
 */
package ru.obnera.domain.promocode

import ru.obnera.domain.promocode.command.PromocodeCommandWrapper
import ru.obnera.domain.promocode.command.PromocodeCommandWrapperImpl
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин промокодов.
 */
object PromocodePlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(PromocodeCommandProvider::class.java) { promocodeCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val promocodeCommandProvider = object : PromocodeCommandProvider {
        // by lazy creates the wrapper on first access and reuses it afterwards. The default lazy
        // mode is synchronized, so concurrent first calls still get one instance.
        override val wrapper: PromocodeCommandWrapper by lazy { PromocodeCommandWrapperImpl() }
    }
}
