package ru.gardetra.sbis.date_picker.current

import io.reactivex.disposables.Disposable
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.date_picker.DatePickerParams
import ru.gardetra.sbis.mvp.presenter.BasePresenter

/** Заголовок окна выбора периода: текст выбранного периода. */
fun interface CurrentPeriodSelectionView {
    fun showCurrentPeriod(text: String)
}

/** Событие шины: в окне выбора периода выбран [period]. */
data class PeriodChangedEvent(val period: DatePickerParams)

/** Показывает выбранный период, узнавая о его изменениях из шины [bus]. */
class CurrentPeriodSelectionPresenter(
    private val bus: RxBus,
    private val vmFactory: CurrentPeriodVmFactory
) : BasePresenter<CurrentPeriodSelectionView> {

    private var view: CurrentPeriodSelectionView? = null
    private var period = DatePickerParams()
    private var subscription: Disposable? = null

    /** Выбор при открытии окна. */
    fun init(params: DatePickerParams) {
        period = params
        subscription?.dispose()
        subscription = bus.subscribe(PeriodChangedEvent::class.java).subscribe {
            period = it.period
            view?.showCurrentPeriod(vmFactory.create(period))
        }
    }

    override fun attachView(view: CurrentPeriodSelectionView) {
        this.view = view
        view.showCurrentPeriod(vmFactory.create(period))
    }

    override fun detachView() {
        view = null
    }

    override fun onDestroy() {
        subscription?.dispose()
    }
}
