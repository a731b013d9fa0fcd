/*
 * Both city commands work the same way: a lazy callable runs the CityManager call on the io
 * scheduler, wraps the returned id and name in a City, and emits it on the Android main thread.
 * Each Observable emits one City and completes, or signals an error if the call throws.
 */
package ru.obnera.domain.city.command

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.evlaria.clients.common.generated.CityManager
import ru.obnera.models.model.City

/**
 * Реализация [CityCommandWrapper].
 */
class CityCommandWrapperImpl : CityCommandWrapper {

    override fun setDefaultCityById(cityId: String): Observable<City> =
        Observable.fromCallable { CityManager.instance().setDefaultCityById(cityId).let { City(it.id, it.name) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun getCityById(cityId: String): Observable<City> =
        Observable.fromCallable { CityManager.instance().read(cityId).let { City(it.id, it.name) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
