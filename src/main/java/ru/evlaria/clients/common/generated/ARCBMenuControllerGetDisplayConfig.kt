/*
 * Callback for fetching the display configuration: onDone receives a DisplayConfigModel, and
 * onError receives an integer code with a nullable message.
 */
package ru.evlaria.clients.common.generated

import ru.gardetra.sbis.catalog.multitenancy.generated.DisplayConfigModel

/**
 * Callback по получению конфигурации отображения
 */
@Suppress
abstract class ARCBMenuControllerGetDisplayConfig {
    
    abstract fun onDone(result: DisplayConfigModel)
    
    abstract fun onError(errorCode: Int, message: String?)
}
