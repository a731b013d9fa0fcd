/*
 * Fetches an attachment's signature list from the core Attachment service and turns each page into
 * list rows. The repository goes through attachment.get() on every call, and refresh events come
 * from the service's sign-info subscription. The mapper converts each returned page and keeps its
 * haveMore flag so paging continues.
 */
package ru.gardetra.sbis.attachments.signature_list.data

import android.content.Context
import io.reactivex.functions.Function
import javax.inject.Inject
import ru.gardetra.sbis.attachments.R
import ru.gardetra.sbis.attachments.generated.Attachment
import ru.gardetra.sbis.attachments.generated.DataRefreshedSignInfoCallback
import ru.gardetra.sbis.attachments.generated.ListResultOfSignDataMapOfStringString
import ru.gardetra.sbis.attachments.generated.SignFilter
import ru.gardetra.sbis.attachments.signature_list.presentaton.viewmodel.SignatureVM
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListRepository
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Подписи вложения из сервиса вложения ядра.
 */
class SignatureListRepository @Inject constructor(
    private val attachment: DependencyProvider<Attachment>
) : BaseListRepository<ListResultOfSignDataMapOfStringString, SignFilter, DataRefreshedSignInfoCallback> {

    override fun list(filter: SignFilter): ListResultOfSignDataMapOfStringString = attachment.get().getSignList(filter)

    /**
     * Refresh does no separate reload. It returns the same fetch as list for the given filter.
     */
    override fun refresh(filter: SignFilter): ListResultOfSignDataMapOfStringString = list(filter)

    override fun subscribeDataRefreshedEvent(callback: DataRefreshedSignInfoCallback): Subscription =
        attachment.get().subscribeSignInfoRefreshed(callback)
}

/**
 * Маппер страницы подписей в подписи списка; подписи пользователя [currentUserId] отмечаются как свои,
 * подпись без организации и ФИО получает подпись "Без названия".
 */
class SignatureListVMMapper(
    private val context: Context,
    private val currentUserId: Long
) : Function<ListResultOfSignDataMapOfStringString, PagedListResult<SignatureVM>> {

    /**
     * Each entry is mapped in order and haveMore passes through unchanged, so the row count and
     * the paging flag match the source page.
     */
    override fun apply(result: ListResultOfSignDataMapOfStringString): PagedListResult<SignatureVM> =
        PagedListResult(
            result.result.map {
                SignatureVM(
                    fullName = it.fullName,
                    companyName = it.companyName.ifEmpty { if (it.fullName.isEmpty()) context.getString(R.string.attachments_signature_unnamed) else "" },
                    inn = it.inn,
                    isMy = it.ownerId == currentUserId
                )
            },
            result.haveMore
        )
}
