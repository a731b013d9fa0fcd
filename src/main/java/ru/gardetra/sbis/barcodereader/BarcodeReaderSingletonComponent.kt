/*
 * Declares the scanner module's Dagger component over BarcodeReaderSingletonDiModule. It exposes
 * the value bus, the barcode bus and the scanner feature. Since the module's provides are
 * singletons, each accessor returns the same instance for the life of one component.
 * createSingletonComponent builds one from the plugin's application. createBarcodeFeature makes a
 * separate feature instance outside the component.
 */
package ru.gardetra.sbis.barcodereader

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeEventContainer
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderFeature
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeScanEventContainer

/**
 * Компонент модуля сканера штрихкодов.
 */
@Singleton
@Component(modules = [BarcodeReaderSingletonDiModule::class])
interface BarcodeReaderSingletonComponent {

    /** Шина считанных значений. */
    fun barcodeEventContainer(): BarcodeEventContainer

    /** Фича экрана сканера. */
    fun barcodeReaderFeature(): BarcodeReaderFeature

    /** Шина считанных штрихкодов. */
    fun barcodeScanEventContainer(): BarcodeScanEventContainer

    /**
     * Only appContext has to be supplied, as the module takes no arguments.
     */
    @Component.Builder
    interface Builder {

        /**
         * Binds the Context into the graph, where any binding may request it.
         */
        @BindsInstance
        fun appContext(appContext: Context): Builder

        /**
         * Returns a component whose singletons are created on first access.
         */
        fun build(): BarcodeReaderSingletonComponent
    }
}

/** Компонент модуля для приложения плагина. */
internal fun createSingletonComponent(): BarcodeReaderSingletonComponent =
    DaggerBarcodeReaderSingletonComponent.builder()
        .appContext(BarcodeReaderPlugin.application)
        .build()

/** Фича экрана сканера, публикуемая плагином. */
internal fun createBarcodeFeature(): BarcodeReaderFeatureImpl = BarcodeReaderFeatureImpl()
