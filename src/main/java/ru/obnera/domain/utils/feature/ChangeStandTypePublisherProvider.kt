/*
 * Feature carrying the shared subject that publishes cloud stand changes.
 */
package ru.obnera.domain.utils.feature

import io.reactivex.subjects.BehaviorSubject
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.obnera.models.model.CloudStandType

/**
 * Провайдер события смены стенда облака.
 */
interface ChangeStandTypePublisherProvider : Feature {
    /**
     * A BehaviorSubject, so new subscribers get the last stand at once.
     */
    val changeStandTypePublisherSubject: BehaviorSubject<CloudStandType>
}
