// Stand-in for the cashbox's hardware barcode scanner: each code passed to scan() reaches every subscriber,
// as a scanner attached to the device would send it. The camera scanner screen is the app's barcode reader.
package ru.gardetra.sbis.stubs.cashbox

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderFeature
import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature

/** Аппаратный сканер штрихкодов кассы. */
object StandInScanner : BarcodeFeature {

    private val codes = PublishSubject.create<String>()
    private val connected = BehaviorSubject.createDefault(true)

    override val barcodeReaderFeature: BarcodeReaderFeature? get() = CashboxHostPlugin.barcodeReader?.get()

    override val hasCamera: Boolean get() = barcodeReaderFeature != null

    override fun barcodeObservable(subscriberTag: String?): Observable<String> = codes

    override fun hasActiveHardwareDevice(): Observable<Boolean> = connected

    /** Считать сканером код [code]. */
    fun scan(code: String) = codes.onNext(code)
}
