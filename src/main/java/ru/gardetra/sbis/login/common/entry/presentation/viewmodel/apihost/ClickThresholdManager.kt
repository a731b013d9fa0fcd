package ru.gardetra.sbis.login.common.entry.presentation.viewmodel.apihost

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.network_native.httpclient.Server

/**
 * Скрытое переключение стенда: каждые [threshold] нажатий подряд переключают приложение между
 * боевым и тестовым стендом. [observable] сообщает число нажатий, оставшихся до переключения;
 * 0 - стенд переключён.
 */
class ClickThresholdManager(private val threshold: Int = DEFAULT_THRESHOLD) {

    private val clicksLeft = PublishSubject.create<Int>()
    private var clicks = 0

    /** Учесть нажатие. */
    fun click() {
        clicks++
        if (clicks >= threshold) {
            clicks = 0
            val server = Server.getInstance()
            server.setHost(if (server.host == Server.Host.PROD) Server.Host.TEST else Server.Host.PROD)
            clicksLeft.onNext(0)
        } else {
            clicksLeft.onNext(threshold - clicks)
        }
    }

    /** Число нажатий до переключения стенда после каждого нажатия. */
    fun observable(): Observable<Int> = clicksLeft

    private companion object {
        const val DEFAULT_THRESHOLD = 7
    }
}
