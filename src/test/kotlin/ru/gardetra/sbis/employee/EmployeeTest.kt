/*
 * Checks that MyProfilePlugin's providers hand the profile module the employee modules' objects as
 * the plugin manager wires them. Each test idles the main looper first, so registration work
 * posted at start-up is done before a provider is read. One test compares identities: the person
 * card wrapper and its controller. The other checks the common component's context, contact event
 * stream and a birthday string.
 */
package ru.gardetra.sbis.employee

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.gardetra.sbis.employee_common.R
import ru.gardetra.sbis.employee_common.di.EmployeeCommonSingletonComponent
import ru.gardetra.sbis.employees.generated.PersonCardController
import ru.gardetra.sbis.my_profile.MyProfilePlugin
import ru.gardetra.sbis.person_decl.profile.event.ContactChangedEvent

/** CM-15, CM-16: the employee modules' features, as the profile module gets them from the plugin manager. */
@RunWith(RobolectricTestRunner::class)
class EmployeeTest {

    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    @Test
    fun `CM-15 the profile module gets one person card wrapper of the employee module over the core's controller`() {
        shadowOf(Looper.getMainLooper()).idle()
        // The wrapper must wrap the core's PersonCardController singleton through its controller
        // provider.
        val wrapper = MyProfilePlugin.personCardControllerProvider.get().personCardControllerWrapper
        assertSame(PersonCardController.instance(), (wrapper as PersonCardControllerWrapperImpl).controller.get())
        // A second get() must return the very same wrapper, not a new one.
        assertSame(wrapper, MyProfilePlugin.personCardControllerProvider.get().personCardControllerWrapper)
    }

    @Test
    fun `CM-16 the employee common component gives the app's context, one contact event stream and the birthday choices`() {
        shadowOf(Looper.getMainLooper()).idle()
        val component = MyProfilePlugin.employeeCommonSingletonComponentProvider.get()
        assertSame(app, component.context)
        // The subject is fetched a second way, straight from the plugin manager. An event pushed
        // through the component's subject must reach this observer, so both paths share one
        // stream.
        val seen = app.pluginManager.getFeature(EmployeeCommonSingletonComponent::class.java)!!.contactChangedSubject.test()
        val event = ContactChangedEvent()
        component.contactChangedSubject.onNext(event)
        seen.assertValue(event)
        // The string is read through the component's context from employee_common's resources.
        assertEquals("Только день и месяц", component.context.getString(R.string.employee_common_birthday_day_and_month))
    }
}
