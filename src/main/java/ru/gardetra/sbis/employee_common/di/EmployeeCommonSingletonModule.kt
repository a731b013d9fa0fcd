/*
 * Creates the event streams and the mapper shared through EmployeeCommonSingletonComponent. Each
 * method builds a new object on every call. The @Singleton scope makes the component hand out one
 * instance per stream, so emitters and subscribers meet on the same subject.
 */
package ru.gardetra.sbis.employee_common.di

import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Singleton
import ru.gardetra.sbis.common.data.mapper.base.BaseItemMapper
import ru.gardetra.sbis.employee_common.data.EmployeeId
import ru.gardetra.sbis.employee_common.data.PersonPermissionResult
import ru.gardetra.sbis.person_decl.profile.event.ContactChangedEvent

/**
 * Модуль общего компонента сотрудников: события карточек персон.
 */
@Module
class EmployeeCommonSingletonModule {

    /**
     * A PublishSubject holds no last value, so late subscribers see only later contact changes.
     */
    @Provides
    @Singleton
    fun provideContactEventsSubject(): Subject<ContactChangedEvent> = PublishSubject.create()

    @Provides
    @Singleton
    fun providePersonCardPermissionSubject(): Subject<PersonPermissionResult> = PublishSubject.create()

    @Provides
    @Singleton
    fun providePersonFullNameAndPhotoSubject(): Subject<Pair<String, String>> = PublishSubject.create()

    @Provides
    @Singleton
    fun providePersonIdSubject(): Subject<EmployeeId> = PublishSubject.create()

    @Provides
    @Singleton
    fun provideBadgesIsExistSubject(): Subject<Boolean> = PublishSubject.create()

    @Provides
    @Singleton
    fun provideBaseItemMapper(): BaseItemMapper = BaseItemMapper()
}
