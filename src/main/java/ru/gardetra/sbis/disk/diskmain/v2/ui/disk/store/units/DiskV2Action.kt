/*
 * Single action, sent by the store's bootstrapper when the store starts.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units

sealed interface DiskV2Action {

    object Initialize : DiskV2Action
}
