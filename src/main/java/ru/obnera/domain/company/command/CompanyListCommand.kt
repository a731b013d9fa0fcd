package ru.obnera.domain.company.command

import java.util.HashMap
import ru.evlaria.clients.common.generated.CompanyFilter
import ru.evlaria.clients.common.generated.DataRefreshedCompanyManagerCallback
import ru.evlaria.clients.common.generated.ListResultOfCompanyMapOfStringString
import ru.obnera.models.model.Company
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Команда списка компаний над [CompanyRepository].
 */
internal class CompanyListCommand(
    repository: CompanyRepository,
    mapper: BaseModelMapper<ListResultOfCompanyMapOfStringString, PagedListResult<BaseItem<Company>>>
) : BaseListCommand<BaseItem<Company>, ListResultOfCompanyMapOfStringString, CompanyFilter, DataRefreshedCompanyManagerCallback>(repository, mapper) {

    /**
     * Подписка на обновление списка по [filter]: после события ядра, которое [cancelRefreshFn] (по
     * параметрам события) не отменяет, страница [filter] читается заново и, преобразованная [map],
     * передаётся в [onEvent]. Подписку нужно включить.
     */
    fun <T> subscribeDataRefreshed(
        filter: CompanyFilter,
        map: (ListResultOfCompanyMapOfStringString) -> T,
        cancelRefreshFn: (HashMap<String, String>) -> Boolean,
        onEvent: (T) -> Unit
    ): Subscription = mRepository.subscribeDataRefreshedEvent { params ->
        if (!cancelRefreshFn(params)) onEvent(map(mRepository.list(filter)))
    }
}

/**
 * [CompanyListCommand.subscribeDataRefreshed] команды списка компаний домена.
 */
internal fun <T> BaseListObservableCommand<PagedListResult<BaseItem<Company>>, CompanyFilter, DataRefreshedCompanyManagerCallback>.subscribeDataRefreshed(
    filter: CompanyFilter,
    map: (ListResultOfCompanyMapOfStringString) -> T,
    cancelRefreshFn: (HashMap<String, String>) -> Boolean,
    onEvent: (T) -> Unit
): Subscription = (this as CompanyListCommand).subscribeDataRefreshed(filter, map, cancelRefreshFn, onEvent)
