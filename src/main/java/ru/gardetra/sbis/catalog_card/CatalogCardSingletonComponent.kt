/*
 * Defines the Dagger component for the catalog card module and keeps one built instance for the
 * module's code to use. The factory takes the plugin's common component and the app context as
 * bound instances, and takes the module dependencies as a component dependency. `init` builds the
 * component from the common component that `CatalogCardPlugin` provides, using that component's
 * own context, and stores it in a volatile field. `getInstance` throws `IllegalStateException`
 * until `init` has run. The nomenclature and sale screens get their subcomponents through the two
 * builder methods.
 */
package ru.gardetra.sbis.catalog_card

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import ru.gardetra.sbis.catalog_card.contract.dependency.CatalogCardModuleDependencies
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeature
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeatureImpl
import ru.gardetra.sbis.catalog_card.nom.di.NomenclatureComponent
import ru.gardetra.sbis.catalog_card.sale.di.SaleNomenclatureComponent
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Синглтон компонент модуля карточки каталога
 */
@Component(
    modules = [CatalogCardSingletonDiModule::class],
    dependencies = [CatalogCardModuleDependencies::class]
)
/**
 * Each scoped binding in the component's modules is created once per built component.
 */
@CatalogCardScope
internal abstract class CatalogCardSingletonComponent : Feature {

    /**
     * Returns the builder for the nomenclature screen subcomponent. `JvmName` fixes the JVM method
     * name to the internal-mangled form with the module suffix, and the suppression allows
     * `JvmName` on an abstract member.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("nomenclatureComponentBuilder\$catalog_card_release")
    internal abstract fun nomenclatureComponentBuilder(): NomenclatureComponent.Builder
    /**
     * Same naming scheme as the nomenclature builder, here for the sale screen subcomponent.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("saleNomenclatureComponentBuilder\$catalog_card_release")
    internal abstract fun saleNomenclatureComponentBuilder(): SaleNomenclatureComponent.Builder

    /** Общие зависимости экранов карточки. */
    val commonCatalogCardComponent: CommonCatalogCardComponent by lazy { CommonCatalogCardComponent() }

    /** Фича открытия карточки. */
    fun catalogCardFeature(): CatalogCardFeature = CatalogCardFeatureImpl()

    /**
     * Фабрика компонента
     */
    @Component.Factory
    interface Factory {

        /**
         * Функция создания компонента
         *
         * @param commonSingletonComponent общие зависимости
         * @param catalogCardModuleDependencies нужные для CatalogCardModule зависимости
         * @param appContext контекст приложения
         */
        fun create(
            @BindsInstance commonSingletonComponent: CommonSingletonComponent,
            catalogCardModuleDependencies: CatalogCardModuleDependencies,
            @BindsInstance appContext: Context
        ): CatalogCardSingletonComponent

    }

    companion object {

        /**
         * `Volatile` makes a component stored by `init` on one thread visible to `getInstance` on
         * others. Each `init` call builds a new component and replaces the previous one.
         */
        @Volatile
        private var instance: CatalogCardSingletonComponent? = null

        /**
         * Собрать компонент с зависимостями модуля [dependencies] и общими зависимостями плагина.
         */
        fun init(dependencies: CatalogCardModuleDependencies) {
            // The common component is passed into the graph, and its context is passed as the
            // `appContext` binding.
            val commonSingletonComponent = CatalogCardPlugin.commonSingletonComponentProvider.get()
            // The arguments are in `Factory.create` order: the common component, then the
            // dependencies, then the context.
            instance = DaggerCatalogCardSingletonComponent.factory()
                .create(commonSingletonComponent, dependencies, commonSingletonComponent.context)
        }

        /** Компонент, собранный [init]. */
        fun getInstance(): CatalogCardSingletonComponent =
            checkNotNull(instance) { "CatalogCardSingletonComponent is not initialized" }

        /**
         * Получить синглтон компонент
         *
         * @return Синглтон компонент
         */
        operator fun get(context: Context): CatalogCardSingletonComponent {
            // Returns the component held by `CatalogCardPlugin`, not the field set by `init`. The
            // context argument is not read.
            return CatalogCardPlugin.catalogCardSingletonComponent
        }
    }

}
