/*
 * Callback for creating a position id: onDone gets the id, onError a code and optional message.
 */
package ru.evlaria.clients.common.generated

/**
 * Callback по созданию идентификатора позиции
 */
@Suppress
abstract class ARCBMenuControllerCreateIdEstPriceNomenclatureResult {
    
    abstract fun onDone(id: String)
    
    abstract fun onError(errorCode: Int, message: String?)
}
