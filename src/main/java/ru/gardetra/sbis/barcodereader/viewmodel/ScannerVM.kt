package ru.gardetra.sbis.barcodereader.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.gardetra.sbis.barcodereader.core.CameraException

/**
 * Общее состояние экрана сканера: кнопки панели и камера.
 */
class ScannerVM : ViewModel() {

    /** Ошибка камеры. */
    val cameraException = MutableLiveData<CameraException>()

    /** Путь к снимку из галереи, на котором нужно найти код; пустой - распознавать нечего. */
    val imagePathToScan = MutableLiveData<String>()

    /** Включена ли вспышка. */
    val isFlashActivated = MutableLiveData(false)

    private val shot = MutableLiveData<Unit>()

    /** Запросы снимка. */
    fun getShot(): LiveData<Unit> = shot

    /** Запросить снимок. */
    fun takeShot() {
        shot.value = Unit
    }
}
