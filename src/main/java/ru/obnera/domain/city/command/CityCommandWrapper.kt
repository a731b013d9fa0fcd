package ru.obnera.domain.city.command

import io.reactivex.Observable
import ru.obnera.models.model.City

/**
 * Команды городов.
 */
interface CityCommandWrapper {

    /** Сделать город [cityId] городом по умолчанию; выдаёт этот город. */
    fun setDefaultCityById(cityId: String): Observable<City>

    /** Город [cityId]. */
    fun getCityById(cityId: String): Observable<City>
}
