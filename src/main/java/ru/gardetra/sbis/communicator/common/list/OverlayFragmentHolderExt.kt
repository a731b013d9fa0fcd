package ru.gardetra.sbis.communicator.common.list

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.android_ext_decl.viewprovider.OverlayFragmentHolder

/**
 * Показ экранов поверх этого: активностью, если она это умеет, иначе - вместо этого экрана в его
 * контейнере, с возвратом по "назад".
 */
fun Fragment.overlayFragmentHolder(): OverlayFragmentHolder =
    activity as? OverlayFragmentHolder ?: object : OverlayFragmentHolder {
        override fun setFragment(fragment: Fragment, addToBackStack: Boolean) {
            parentFragmentManager.beginTransaction()
                .replace(id, fragment)
                .apply { if (addToBackStack) addToBackStack(null) }
                .commit()
        }
    }
