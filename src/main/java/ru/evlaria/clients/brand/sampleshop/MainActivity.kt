/*
 * Plugs the brand app into the SabyClients main activity base by giving it a layout, a content
 * container id, MainPlugin's intent subject and the brand main fragment.
 */
package ru.evlaria.clients.brand.sampleshop

import android.content.Intent
import androidx.fragment.app.Fragment
import io.reactivex.subjects.BehaviorSubject
import ru.evlaria.clients.brand.R
import ru.evlaria.clients.brand.application.MainPlugin
import ru.evlaria.clients.brand.presentation.main.presentation.view.MainFragment
import ru.obnera.application.SabyClientsMainActivity

/**
 * Активити приложения бренда: главный экран бренда в контейнере разметки активити.
 */
class MainActivity : SabyClientsMainActivity() {

    override val layoutActivityMain: Int = R.layout.brand_activity_main

    override val contentViewId: Int = R.id.brand_root_activity_container

    override val intentChangeEvent: BehaviorSubject<Intent>
        get() = MainPlugin.sabyClientsIntentChangeEvent

    /**
     * A getter, so each read creates a new MainFragment.
     */
    override val mainFragment: Fragment
        get() = MainFragment.newInstance()
}
