/*
 * Caller options for a disk list component, such as enabling the menu.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component

data class DiskListComponentSetting(
    /**
     * включено ли меню
     */
    val isMenuEnabled: Boolean = true,
)
