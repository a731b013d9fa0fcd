/*
 * Registers the company map plugin. It exports a CompanyDetailsMapFragmentProvider, needs no
 * dependencies, and keeps two mutable display settings in customizationOptions.
 */
package ru.gardetra.sbis.showcase.companiesdetailsmap

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.companiesdetailsmap.ui.CompanyDetailsMapFragmentProvider

/**
 * Плагин карты компаний.
 */
object CompaniesDetailsMapPlugin : BasePlugin<CompaniesDetailsMapPlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CompanyDetailsMapFragmentProvider::class.java) { companyDetailsMapFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    /**
     * By default the informer is shown and the brand icon is hidden, until the application changes
     * these before use.
     */
    override val customizationOptions = CustomizationOptions()

    /**
     * The anonymous object overrides nothing and uses the interface's own members.
     */
    private val companyDetailsMapFragmentProvider = object : CompanyDetailsMapFragmentProvider {}

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Показывать ли информер. */
        var withInformer: Boolean = true

        /** Показывать ли иконку бренда. */
        var withBrandIcon: Boolean = false
    }
}
