package ru.gardetra.sbis.login.common.utils.coroutines

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Диспетчеры корутин модулей авторизации. */
class DispatcherProvider @Inject constructor() {

    /** Для запросов к ядру и диску. */
    val io: CoroutineDispatcher = Dispatchers.IO

    /** Главный поток. */
    val main: CoroutineDispatcher = Dispatchers.Main
}
