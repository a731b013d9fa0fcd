package ru.gardetra.showcase.bookingdatetimepicker.contract.internal

import io.reactivex.subjects.Subject
import ru.obnera.domain.beauty_master_date_time.model.CalendarDate
import ru.gardetra.sbis.base_components.adapter.selectable.SelectionHelper
import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.showcase.bookingdatetimepicker.presentation.adapter.model.TimeSlotChosenModel

/**
 * Контракт экрана выбора даты и времени записи.
 */
internal interface BookingDateTimePickerViewContract {

    interface View {
        /** Подключить выбор дня к списку дней. */
        fun attachSelectionHelper(selectionHelper: SelectionHelper<CalendarDate>)

        /** Показать дни [dataList]. */
        fun setData(dataList: List<CalendarDate>)

        /** Обновить дни после подгрузки страницы. */
        fun updateDataList(dataList: List<CalendarDate>)

        /** Прогресс подгрузки дней. */
        fun showLoadingProgress(isVisible: Boolean)

        /** Снять выделение прежде выбранного времени [model]. */
        fun clearLastPositionState(model: TimeSlotChosenModel?)

        /** Перейти к следующему шагу оформления. */
        fun showNextScreen()

        /** Вернуться к выбору услуг. */
        fun showCatalogScreen()
    }

    interface Presenter : BasePresenter<View> {
        /** Выбранное время. */
        var timeSlotChosenModel: TimeSlotChosenModel?

        /** Нажата кнопка "Изменить услуги". */
        fun onChangeServicesButtonClicked()

        /** Выбран день [model]; невыбираемый день не выбирается. */
        fun onDayChoose(model: CalendarDate, isAvailableForBooking: Boolean)

        /** Прокрутка дней на [dy], последний видимый день [lastVisibleItemPosition]. */
        fun onScroll(dy: Int, lastVisibleItemPosition: Int)

        /** Поток выбранного времени. */
        fun setTimeSlotPublisher(chosenTimeSlotPublisher: Subject<TimeSlotChosenModel>)
    }
}
