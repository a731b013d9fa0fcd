package ru.gardetra.sbis.queue_domain.checking_queues_helper

import androidx.annotation.StringRes
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.gardetra.sbis.queue_domain.R
import ru.gardetra.sbis.queue_list_decl.models.NomsByQueue

/** Что показывает экран по итогам проверки очередей. */
interface CheckingDifferentQueuesView {

    /** Проверка не удалась: текст [textRes]. */
    fun showCheckingErrorMessage(@StringRes textRes: Int)

    /** Проверка закончена, чем бы она ни закончилась. */
    fun onCheckingDifferentQueuesFinally()

    /** Услуги корзины оказывают разные очереди: услуги по очередям [result]. */
    fun showDifferentQueuesErrorMessage(result: List<NomsByQueue>)
}

/**
 * Параметры проверки: услуги [nomenclatureIds] точки [salePointId] клиента [clientId]; [onSuccess] -
 * что делать, если их оказывает одна очередь.
 */
class CheckingParams(
    val nomenclatureIds: List<Int>,
    val clientId: Int,
    val salePointId: Int,
    val onSuccess: () -> Unit
)

/** Проверка очередей услуг корзины перед оформлением записи. */
interface CheckingDifferentQueuesDelegate {
    fun checkDifferentQueues(params: CheckingParams)
}

/** Проверка через [interactor]; итог показывает [view], подписка живёт в [disposables]. */
class CheckingDifferentQueuesDelegateImpl(
    private val view: CheckingDifferentQueuesView,
    private val interactor: CheckingDifferentQueuesInteractorDelegate,
    private val disposables: CompositeDisposable
) : CheckingDifferentQueuesDelegate {

    override fun checkDifferentQueues(params: CheckingParams) {
        disposables.add(
            interactor.checkDifferentQueues(params.nomenclatureIds, params.clientId, params.salePointId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::onCheckingDifferentQueuesFinally)
                .subscribe(
                    { result -> if (result.isEmpty()) params.onSuccess() else view.showDifferentQueuesErrorMessage(result) },
                    { view.showCheckingErrorMessage(R.string.queue_domain_checking_queues_error) }
                )
        )
    }
}
