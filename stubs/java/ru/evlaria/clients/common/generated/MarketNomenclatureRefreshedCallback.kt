// Stand-in for the native core's MarketNomenclatureRefreshedCallback (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Номенклатура маркета обновилась из облака. */
abstract class MarketNomenclatureRefreshedCallback {
    abstract fun onEvent()
}
