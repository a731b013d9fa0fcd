package ru.gardetra.sbis.barcodereader.view

import android.content.Context

/** Создание вью сканера по её классу. */
internal object ScannerViewCreator {

    /** Вью класса [scannerClass] (с конструктором от [Context]). */
    fun create(context: Context, scannerClass: Class<out BaseBarcodeScannerView>): BaseBarcodeScannerView =
        scannerClass.getConstructor(Context::class.java).newInstance(context)
}
