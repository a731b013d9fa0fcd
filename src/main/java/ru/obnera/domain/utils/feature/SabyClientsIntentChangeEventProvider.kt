/*
 * Feature carrying the shared subject that publishes intent changes.
 */
package ru.obnera.domain.utils.feature

import android.content.Intent
import io.reactivex.subjects.BehaviorSubject
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер события нового интента главной активности.
 */
interface SabyClientsIntentChangeEventProvider : Feature {
    /**
     * New subscribers get the latest intent at once, if one was published.
     */
    val intentChangeEvent: BehaviorSubject<Intent>
}
