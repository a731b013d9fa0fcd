/*
 * Fills the profile card from the logged-in account and the auth service. Each section is shown
 * only when its configuration flag is on and the feature or data it needs is present. Clicks on
 * the toolbar and on sections go to the router of the parent host fragment. Screen setup reads the
 * facade's dependencies, so the facade must be configured before the view is created.
 */
package ru.gardetra.sbis.my_profile.features.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.design.toolbar.Toolbar
import ru.gardetra.sbis.design.view.input.mask.phone.PhoneFormat
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.my_profile.MyProfileFeatureFacade
import ru.gardetra.sbis.my_profile.MyProfilePlugin
import ru.gardetra.sbis.my_profile.R
import ru.gardetra.sbis.my_profile.features.host.MyProfileHostFragment
import ru.gardetra.sbis.person_decl.employee.my_profile.card_configurations.ProfileConfiguration

/**
 * Карточка "Мой профиль": фото, имя и подтверждённые контакты вошедшего пользователя и разделы, чьи модули подключены (визитки,
 * зарплата, трудовая книжка); разделы открывает роутер хоста.
 */
internal class MyProfileFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.my_profile_fragment_mvi, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val configuration = args.getParcelable<ProfileConfiguration>(ARG_CONFIGURATION)!!
        // The cast throws unless this fragment is a child of MyProfileHostFragment. The router is
        // that host's lazily created property.
        val router = (parentFragment as MyProfileHostFragment).router
        val dependency = MyProfileFeatureFacade.myProfileDependency
        // account may be null; then the name is empty and the sections that need the person id
        // stay hidden.
        val account = dependency.loginInterface.currentAccount
        view.requireViewById<Toolbar>(R.id.my_profile_toolbar).leftPanel.apply {
            // The back arrow is shown only when the fragment was created with withNavigation set
            // to true.
            visibility = visibleIf(args.getBoolean(ARG_NAVIGATION))
            setOnClickListener { router.navigateBack() }
        }
        view.requireViewById<TextView>(R.id.my_profile_name).text =
            account?.let { "${it.userName} ${it.userSurname}".trim() }.orEmpty()
        val contacts = view.requireViewById<LinearLayout>(R.id.my_profile_contacts_list)
        val authService = AuthService.instance()
        // listOfNotNull drops each contact whose value is null, so a user with only an email gets
        // a single row.
        listOfNotNull(
            authService.accountPhone()?.let { getString(R.string.my_profile_contact_mobile_phone) to PhoneFormat.MOBILE.format(it) },
            authService.accountEmail()?.let { getString(R.string.my_profile_contact_email) to it }
        ).forEach { (title, value) ->
            contacts.addView(TextView(view.context).apply { text = "$title: $value" })
        }
        // UUID.fromString throws IllegalArgumentException if personId is not a well-formed UUID
        // string.
        val personUuid = account?.personId?.let(UUID::fromString)
        // The helper sets both visibility and a click listener. A GONE view gets no clicks, so the
        // listener only fires when the item is shown.
        fun item(id: Int, shown: Boolean, open: () -> Unit) = view.requireViewById<View>(id).apply {
            visibility = visibleIf(shown)
            setOnClickListener { open() }
        }
        item(R.id.my_profile_business_card_item, configuration.showBusinessCards && MyProfilePlugin.hasBusinessCardFeature && personUuid != null) {
            // The non-null assertion holds because this item is shown, and so clickable, only when
            // personUuid is not null.
            router.openBusinessCard(personUuid!!)
        }
        item(R.id.my_profile_motivation_item, configuration.showSalary && dependency.motivationFeature != null) { router.openSalary() }
        item(R.id.work_info_container_stub, configuration.showRecordBook && dependency.cadresFeature != null && personUuid != null) {
            // The record book opens with the user's first name, and the last two arguments are
            // passed as null.
            router.openRecordBook(personUuid!!, account?.userName, null, null)
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden items take no space in the layout.
     */
    private fun visibleIf(shown: Boolean) = if (shown) View.VISIBLE else View.GONE

    companion object {
        /**
         * Bundle keys for the arguments that createMyProfileFragment writes and onViewCreated
         * reads back.
         */
        private const val ARG_NAVIGATION = "ARG_NAVIGATION"
        private const val ARG_CONFIGURATION = "ARG_CONFIGURATION"

        /** Карточка профиля с разделами [configuration]; [withNavigation] - со стрелкой "назад". */
        fun createMyProfileFragment(withNavigation: Boolean, configuration: ProfileConfiguration): Fragment =
            MyProfileFragment().apply { arguments = bundleOf(ARG_NAVIGATION to withNavigation, ARG_CONFIGURATION to configuration) }
    }
}
