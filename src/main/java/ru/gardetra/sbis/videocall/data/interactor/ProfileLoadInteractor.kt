package ru.gardetra.sbis.videocall.data.interactor

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.person.generated.PersonDetailedController
import ru.gardetra.sbis.videocall.data.VideoCallException
import ru.gardetra.sbis.videocall.data.model.member.Member

/** Профили участников звонка из карточек персон. */
class ProfileLoadInteractor(private val controller: DependencyProvider<PersonDetailedController>) {

    /** Профиль персоны [uuid]; [refresh] - прочитать заново, а не из кэша. Нет такой персоны - ошибка. */
    fun getRtcMemberInfo(uuid: String, refresh: Boolean): Observable<PersonDetailedController.Person> =
        Observable.fromCallable { controller.get().read(uuid, refresh) ?: throw VideoCallException("person $uuid not found") }
            .subscribeOn(Schedulers.io())

    /** Участники [ids]; неизвестные персоны пропускаются, null - никого. */
    fun getMembers(ids: List<UUID>?): Observable<List<Member>> =
        Observable.fromCallable { ids.orEmpty().mapNotNull { controller.get().read(it.toString(), false) }.map(::toMember) }
            .subscribeOn(Schedulers.io())

    /** Участник звонка по профилю [person]. */
    fun toMember(person: PersonDetailedController.Person): Member =
        Member(person.id, person.hasMobileApp, person.name, person.phones.firstOrNull(), person.photoUrl)
}
