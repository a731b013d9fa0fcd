package ru.obnera.domain.company.command

import ru.evlaria.clients.common.generated.CallbackResultOfCompanyCompanyErrorCode
import ru.evlaria.clients.common.generated.DetailsDataRefreshedCallback
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Подписки на обновления данных компаний в ядре.
 */
internal class CompanyDataRefreshedManager(private val repository: CompanyRepository) {

    /** Подписать [callback] на загруженные ядром данные компаний; подписку нужно включить. */
    fun subscriptionForChangesName(callback: DetailsDataRefreshedCallback): Subscription =
        repository.setCompanyRefreshCallback(callback)
}

/** Подписки на обновления данных компаний этого репозитория. */
internal val CompanyRepository.dataRefreshedManagerImpl: CompanyDataRefreshedManager
    get() = CompanyDataRefreshedManager(this)

/**
 * Колбэки ядра.
 */
internal object CallbackHelper {

    /** Колбэк, передающий в [onNameChanged] название каждой полностью загруженной компании. */
    fun componentRefreshCallback(onNameChanged: (String) -> Unit): DetailsDataRefreshedCallback =
        object : DetailsDataRefreshedCallback() {
            override fun onEvent(result: CallbackResultOfCompanyCompanyErrorCode) {
                result.data?.takeIf { it.isFullyDetailed }?.let { onNameChanged(it.name) }
            }
        }
}
