package ru.gardetra.sbis.barcode_decl.barcodescanner

import io.reactivex.Observable
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderFeature
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича сканирования штрихкодов: камерой и аппаратными сканерами.
 */
interface BarcodeFeature : Feature {

    /** Фича экрана сканера; null — экран сканера недоступен. */
    val barcodeReaderFeature: BarcodeReaderFeature?

    /** Есть ли у устройства камера для сканирования. */
    val hasCamera: Boolean

    /**
     * Поток считанных кодов для подписчика [subscriberTag].
     */
    fun barcodeObservable(subscriberTag: String?): Observable<String>

    /**
     * Поток признака: подключён ли активный аппаратный сканер.
     */
    fun hasActiveHardwareDevice(): Observable<Boolean>
}
