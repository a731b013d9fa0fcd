/*
 * Shows the profile host fragment, created by the facade, inside this activity's content
 * container.
 */
package ru.gardetra.sbis.my_profile.features.host

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.gardetra.sbis.my_profile.MyProfileFeatureFacade
import ru.gardetra.sbis.my_profile.R

/** Активность "Мой профиль" (действие [ru.gardetra.sbis.my_profile.MyProfilePlugin.ACTION_MY_PROFILE_ACTIVITY]). */
class MyProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_profile_activity)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.my_profile_content_container, MyProfileFeatureFacade.createMyProfileFragment())
                .commit()
        }
    }
}
