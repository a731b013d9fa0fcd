/*
 * Gathers the services that the employee modules share. The dependency is the exact instance
 * passed to Factory.create, and the event subjects and the mapper come from
 * EmployeeCommonSingletonModule. Dagger resolves the other values through the
 * CommonSingletonComponent given to the same call. Under the @Singleton scope, every reader of one
 * subject property on a component gets the same PublishSubject, so an event emitted there reaches
 * every subscriber that came through that component. A second component made by the factory has
 * its own subjects and sees none of the first one's events.
 */
package ru.gardetra.sbis.employee_common.di

import android.content.Context
import android.content.SharedPreferences
import dagger.BindsInstance
import dagger.Component
import io.reactivex.subjects.Subject
import javax.inject.Singleton
import ru.gardetra.sbis.common.data.mapper.base.BaseItemMapper
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.lifecycle.AppLifecycleTracker
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.DeviceUtils
import ru.gardetra.sbis.common.util.FileUriUtil
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.common.util.uri.UriWrapper
import ru.gardetra.sbis.employee_common.contact.EmployeeCommonDependency
import ru.gardetra.sbis.employee_common.data.EmployeeId
import ru.gardetra.sbis.employee_common.data.PersonPermissionResult
import ru.gardetra.sbis.person_decl.profile.event.ContactChangedEvent
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext

/**
 * Общий компонент модулей сотрудников: общие зависимости приложения и события карточек персон,
 * общие для всех, кто их получает от этого компонента.
 */
@Singleton
@Component(dependencies = [CommonSingletonComponent::class], modules = [EmployeeCommonSingletonModule::class])
interface EmployeeCommonSingletonComponent : Feature {
    val dependency: EmployeeCommonDependency
    val appLifecycleTracker: AppLifecycleTracker
    val context: Context
    val deviceUtils: DeviceUtils
    val fileUriUtil: FileUriUtil
    val networkUtils: NetworkUtils
    val appRxBus: RxBus
    val themedContext: SbisThemedContext
    val sharedPreferences: SharedPreferences
    val uriWrapper: UriWrapper
    val scrollHelper: ScrollHelper
    /**
     * PublishSubject keeps no history, so a subscriber gets only the events emitted after it
     * subscribes.
     */
    val contactChangedSubject: Subject<ContactChangedEvent>
    val personCardPermissionSubject: Subject<PersonPermissionResult>
    val personFullNameAndPhotoSubject: Subject<Pair<String, String>>
    val personIdSubject: Subject<EmployeeId>
    val badgesIsExistSubject: Subject<Boolean>
    val baseItemMapper: BaseItemMapper

    @Component.Factory
    interface Factory {
        fun create(commonComponent: CommonSingletonComponent, @BindsInstance dependency: EmployeeCommonDependency): EmployeeCommonSingletonComponent
    }
}
