package ru.obnera.domain.utils.feature

import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер события считанного кода: строка, прочитанная сканером.
 */
interface CodeReaderEventProvider : Feature {
    val codeReaderEventSubject: PublishSubject<String>
}
