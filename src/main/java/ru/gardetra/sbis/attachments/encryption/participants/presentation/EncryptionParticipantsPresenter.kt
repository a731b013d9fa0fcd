/*
 * Presents the recipient list. When a view attaches, the presenter checks connectivity, then runs
 * the list command for the filter's attachment id on the IO scheduler and delivers the result on
 * the main thread. An empty result shows the no-data stub, a non-empty one the rows, and any error
 * the generic error stub. The running subscription is kept so it can be replaced on reattach and
 * cancelled on destroy.
 */
package ru.gardetra.sbis.attachments.encryption.participants.presentation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.gardetra.sbis.attachments.models.id.AttachmentId
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.design.stubview.StubViewCase
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ListObservableCommand
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager
import ru.gardetra.sbis.mvp.presenter.AbstractBasePresenter
import ru.gardetra.sbis.mvp.presenter.BasePresenter

/** Получатель зашифрованного файла в списке: имя [name] и организация [companyName]. */
data class EncryptionParticipantVM(val name: String, val companyName: String?)

/** Фильтр списка получателей: вложение [attachmentId]. */
class EncryptionParticipantsUiFilter @Inject constructor(val attachmentId: AttachmentId)

/** Экран получателей зашифрованного файла. */
interface EncryptionParticipantsView {
    fun showParticipants(participants: List<EncryptionParticipantVM>)
    fun showStub(stub: StubViewContent)
}

interface EncryptionParticipantsPresenter : BasePresenter<EncryptionParticipantsView>

/** Получатели загружаются при показе экрана; без сети или при ошибке - заглушка. */
class EncryptionParticipantsPresenterImpl @Inject constructor(
    subscriptionManager: SubscriptionManager,
    private val networkUtils: NetworkUtils,
    private val uiFilter: EncryptionParticipantsUiFilter,
    private val listCommand: ListObservableCommand<PagedListResult<EncryptionParticipantVM>, AttachmentId>
) : AbstractBasePresenter<EncryptionParticipantsView, Unit>(subscriptionManager), EncryptionParticipantsPresenter {

    private var loading: Disposable? = null

    override fun attachView(view: EncryptionParticipantsView) {
        super.attachView(view)
        // When offline, the stub is shown and nothing is loaded; a later attach tries again.
        if (!networkUtils.isConnected) {
            view.showStub(StubViewCase.NO_CONNECTION.content)
            return
        }
        // Disposing the previous load before starting a new one keeps two results from racing to
        // the same view.
        loading?.dispose()
        // Callbacks go through the nullable mView, so a result that arrives while no view is set
        // is dropped.
        loading = listCommand.list(uiFilter.attachmentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> if (result.dataList.isEmpty()) mView?.showStub(StubViewCase.NO_DATA.content) else mView?.showParticipants(result.dataList) },
                { mView?.showStub(StubViewCase.SBIS_ERROR.content) }
            )
    }

    override fun onDestroy() {
        // Disposing first stops a pending result from reaching the presenter once it is torn down.
        loading?.dispose()
        super.onDestroy()
    }
}
