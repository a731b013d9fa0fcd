/*
 * Supplies the scanner module's event buses and feature, one instance of each per component. Each
 * bus forwards sent items to its subject. The value bus also passes each non-empty value on to the
 * application's code reader event subject when one is available.
 */
package ru.gardetra.sbis.barcodereader

import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Singleton
import ru.gardetra.sbis.barcode_decl.barcodereader.Barcode
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeEventContainer
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderFeature
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeScanEventContainer

/**
 * Модуль компонента сканера штрихкодов.
 */
@Module
class BarcodeReaderSingletonDiModule {

    /**
     * Singleton scope means every consumer in the component sends into one bus.
     */
    @Provides
    @Singleton
    fun barcodeDetectListener(): BarcodeEventContainer = BarcodeEvents()

    @Provides
    @Singleton
    fun barcodeScanListener(): BarcodeScanEventContainer = BarcodeScanEvents()

    @Provides
    @Singleton
    fun barcodeReaderFeature(): BarcodeReaderFeature = BarcodeReaderFeatureImpl()

    /** Шина значений: отправленное значение получают текущие подписчики [events], непустое - и события считанного кода приложения. */
    private class BarcodeEvents : BarcodeEventContainer {
        // A PublishSubject replays nothing, so a subscriber gets only values sent after it
        // subscribed.
        private val subject = PublishSubject.create<String>()
        // Exposed as a plain Observable, so readers can subscribe but not emit.
        val events: Observable<String> = subject

        override fun sendBarcodeEvent(value: String) {
            subject.onNext(value)
            // An empty value reaches only this bus's subscribers. If the provider, its result or
            // the subject is null, the forward is skipped.
            if (value.isNotEmpty()) BarcodeReaderPlugin.codeReaderEventProvider?.get()?.codeReaderEventSubject?.onNext(value)
        }
    }

    /** Шина штрихкодов: отправленный штрихкод получают текущие подписчики [events]. */
    private class BarcodeScanEvents : BarcodeScanEventContainer {
        /**
         * Like the value bus, it delivers only to current subscribers and replays nothing.
         */
        private val subject = PublishSubject.create<Barcode>()
        val events: Observable<Barcode> = subject

        override fun sendBarcodeEvent(barcode: Barcode) = subject.onNext(barcode)
    }
}
