package ru.gardetra.sbis.main_screen.widget

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import ru.gardetra.sbis.design.navigation.view.model.NavigationItem

/**
 * Наблюдатель за выбранным пунктом меню: сохраняет выбор в состоянии и, при необходимости, в хранилище.
 *
 * @param initialValue Первоначальное значение в наблюдаемом свойстве.
 * @param widget Виджет главного экрана.
 */
class SelectedMenuItemObserver(
    initialValue: NavigationItem?,
    private val widget: MainScreenWidget
) : ObservableProperty<NavigationItem?>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: NavigationItem?,
        newValue: NavigationItem?
    ) {
        // A null selection throws IllegalArgumentException, after the property already holds the
        // null value.
        requireNotNull(newValue)

        widget.stateHandle["menu_selected_item_id"] = newValue.persistentUniqueIdentifier

        val strategyLocal = widget.persistentStrategy
        // Only the StoreUntilLogout strategy writes to storage, keyed by the user id string.
        if (strategyLocal is MainScreenWidget.PersistentStrategy.StoreUntilLogout) {
            // Throws if the selected item is missing from menuItems.
            val menuItem = widget.menuItems[newValue.persistentUniqueIdentifier]!!
            if (menuItem.shouldPersistSelectState) {
                widget.storage.saveString(
                    strategyLocal.userId.value.toString(),
                    newValue.persistentUniqueIdentifier
                )
            }
        }
    }
}
