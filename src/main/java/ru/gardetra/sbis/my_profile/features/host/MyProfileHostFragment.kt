package ru.gardetra.sbis.my_profile.features.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.my_profile.R
import ru.gardetra.sbis.person_decl.employee.my_profile.card_configurations.ProfileConfiguration

/** Хост экрана "Мой профиль": карточка профиля и открытые из неё экраны. */
internal class MyProfileHostFragment : BaseFragment() {

    val router by lazy {
        MyProfileHostRouter(
            R.id.my_profile_container_frame,
            R.id.my_profile_root_container,
            requireArguments().getParcelable(ARG_CONFIGURATION)!!
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        router.attach(this)
        if (savedInstanceState == null) router.openPersonCard()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.my_profile_host_fragment_mvi, container, false)

    override fun onBackPressed(): Boolean = router.navigateBack()

    companion object {
        private const val ARG_CONFIGURATION = "ARG_CONFIGURATION"

        /** Хост профиля с разделами [configuration]. */
        fun create(configuration: ProfileConfiguration): Fragment =
            MyProfileHostFragment().apply { arguments = bundleOf(ARG_CONFIGURATION to configuration) }
    }
}

/** Заменить содержимое контейнера [containerId] на [fragment] с тегом [tag], без записи в стеке. */
internal fun Fragment.replaceChildFragment(fragment: Fragment, containerId: Int, tag: String) {
    childFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
}

/** Добавить [fragment] с тегом [tag] в контейнер [containerId] с записью в стеке. */
internal fun Fragment.addChildFragmentWithBackStack(fragment: Fragment, containerId: Int, tag: String) {
    childFragmentManager.beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commit()
}
