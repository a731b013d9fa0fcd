/*
 * Screen component contract. Its Factory takes the fragment and the data component, so it is built
 * after the data component, and inject fills the fragment's dependencies.
 */
package ru.gardetra.sbis.manage_features.presentation.di

import ru.gardetra.sbis.manage_features.data.di.ManageFeaturesComponent
import ru.gardetra.sbis.manage_features.presentation.ManageFeaturesFragment

/** Компонент экрана фич. */
interface ManageFeaturesFragmentComponent {
    fun inject(fragment: ManageFeaturesFragment)

    interface Factory {
        fun create(manageFeaturesFragment: ManageFeaturesFragment, manageFeaturesComponent: ManageFeaturesComponent): ManageFeaturesFragmentComponent
    }
}
