/*
 * Callback that delivers a CatalogDetailsModel to onDone, or an integer error code and optional
 * message to onError.
 */
package ru.evlaria.clients.common.generated

import ru.gardetra.sbis.saby_menu.generated.CatalogDetailsModel

@Suppress
abstract class ARCBMenuControllerGetCatalogDetailsModelResult {
    
    abstract fun onDone(model: CatalogDetailsModel)
    
    abstract fun onError(errorCode: Int, message: String?)
}
