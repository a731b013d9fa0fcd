/*
 * View binding for the entry fragment layout. inflate creates the layout without a parent and
 * looks up the container FrameLayout, which the private constructor stores alongside the root.
 */
package ru.gardetra.sbis.auth_obnera.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import ru.gardetra.sbis.auth_obnera.R

/** Привязка разметки auth_saby_clients_entry_fragment: контейнер содержимого экрана входа. */
class AuthSabyClientsEntryFragmentBinding private constructor(
    private val rootView: View,
    val authSabyClientsEntryContainer: FrameLayout
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AuthSabyClientsEntryFragmentBinding {
            // Inflated with no parent and attachToRoot false, so the caller must attach the root
            // itself.
            val root = inflater.inflate(R.layout.auth_saby_clients_entry_fragment, null, false)
            // requireViewById throws if the container id is missing, so a wrong layout fails at
            // inflate rather than on first use.
            return AuthSabyClientsEntryFragmentBinding(root, root.requireViewById(R.id.auth_obnera_entry_container))
        }
    }
}
