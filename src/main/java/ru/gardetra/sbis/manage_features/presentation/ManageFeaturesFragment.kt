/*
 * Debug screen that shows the current user id, the personal account id, and the enabled state and
 * value of whichever feature id is typed in. onCreate builds the data component from the plugin's
 * dependency and uses it to inject viewModel, which must happen before onViewCreated reads it.
 * Every text change calls show, and the observer renders the resulting LiveData value.
 */
package ru.gardetra.sbis.manage_features.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import ru.gardetra.sbis.manage_features.ManageFeaturePlugin
import ru.gardetra.sbis.manage_features.R
import ru.gardetra.sbis.manage_features.data.di.DaggerManageFeaturesComponent
import ru.gardetra.sbis.manage_features.presentation.di.DaggerManageFeaturesFragmentComponent

/**
 * Отладочный экран фичи: по идентификатору фичи показывает её состояние и значение для текущего
 * пользователя и кабинета.
 */
class ManageFeaturesFragment : androidx.fragment.app.Fragment() {

    lateinit var viewModel: ManageFeaturesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = DaggerManageFeaturesComponent.factory().create(ManageFeaturePlugin.manageFeaturesDependency)
        DaggerManageFeaturesFragmentComponent.factory().create(this, data).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.manage_features_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fun text(id: Int) = view.requireViewById<TextView>(id)
        // Shows empty text when there is no signed-in user.
        text(R.id.userValue).text = viewModel.user?.userId?.toString().orEmpty()
        text(R.id.accountValue).text = viewModel.account.accountId.toString()
        view.requireViewById<EditText>(R.id.idValue).doAfterTextChanged { viewModel.show(it.toString()) }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. A null
        // feature, meaning no id or a blank one was entered, clears both the state and value
        // fields.
        viewModel.feature.observe(viewLifecycleOwner) { feature ->
            text(R.id.stateValue).text = feature?.let {
                getString(if (it.enabled) R.string.manage_features_state_enabled else R.string.manage_features_state_disabled)
            }.orEmpty()
            text(R.id.valueValue).text = feature?.value.orEmpty()
        }
    }
}
