package ru.gardetra.sbis.login.obnera.auth.util.autotest

import android.content.Intent
import io.reactivex.Completable

/**
 * Интент автотестов: несёт хост автотестов [EXTRA_HOST].
 */
class AutotestIntentHandler {

    /** Запущен ли экран автотестами. */
    fun isAutotestIntent(intent: Intent): Boolean = intent.getStringExtra(EXTRA_HOST) != null

    /**
     * Подготовить экран к автотестам. Вход учётной записью автотестов здесь не выполняется:
     * экран продолжает с текущей сессией.
     */
    fun handle(intent: Intent): Completable = Completable.complete()

    companion object {
        /** Хост автотестов. */
        const val EXTRA_HOST = "SBIS_AUTOTEST_HOST"
    }
}
