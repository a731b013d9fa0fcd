package ru.gardetra.sbis.login.obnera.auth.util

import androidx.lifecycle.MutableLiveData
import io.reactivex.Maybe
import io.reactivex.MaybeTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.gardetra.sbis.design.buttons.base.models.state.SbisButtonState

/**
 * Преобразователь запроса: запрос выполняется в фоне, результат приходит в главном потоке, а на
 * время запроса кнопка [buttonState] показывает прогресс.
 */
@Suppress("UNCHECKED_CAST")
fun <T> createBackgroundTransformerForProgress(buttonState: MutableLiveData<SbisButtonState>): T =
    MaybeTransformer<Any, Any> { upstream: Maybe<Any> ->
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { buttonState.postValue(SbisButtonState.IN_PROGRESS) }
            .doFinally { buttonState.value = SbisButtonState.ENABLED }
    } as T
