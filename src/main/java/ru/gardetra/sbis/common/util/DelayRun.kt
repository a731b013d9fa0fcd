package ru.gardetra.sbis.common.util

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/** Выполнить [action] на главном потоке через [delayMs] мс (по умолчанию 300); отмена - dispose результата. */
fun delayRun(delayMs: Long = 300L, action: () -> Unit): Disposable =
    Completable.timer(delayMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(action)
