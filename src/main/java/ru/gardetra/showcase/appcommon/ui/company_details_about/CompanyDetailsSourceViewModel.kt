package ru.gardetra.showcase.appcommon.ui.company_details_about

import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject

/**
 * Общее состояние страницы компании и её экрана "О компании".
 *
 * @property reloadAboutSubject перезагрузить виджеты "О компании" (true - только обновить данные).
 */
class CompanyDetailsSourceViewModel : ViewModel() {
    val reloadAboutSubject: PublishSubject<Boolean> = PublishSubject.create()
}
