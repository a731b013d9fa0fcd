// Stand-in for the native core's CompanyConfigRefreshedCallback (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Конфигурация экрана компании загружена. */
fun interface CompanyConfigRefreshedCallback {
    fun onEvent(config: CompanyConfig)
}
