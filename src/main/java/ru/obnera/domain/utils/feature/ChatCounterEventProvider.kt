/*
 * Feature carrying the shared unread chat counter subject.
 */
package ru.obnera.domain.utils.feature

import io.reactivex.subjects.BehaviorSubject
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер события счётчика непрочитанных чатов.
 */
interface ChatCounterEventProvider : Feature {
    /**
     * New subscribers receive the latest count at once.
     */
    val chatCounterEventSubject: BehaviorSubject<Int>
}
