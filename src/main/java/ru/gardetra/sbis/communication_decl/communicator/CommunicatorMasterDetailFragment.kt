package ru.gardetra.sbis.communication_decl.communicator

/**
 * Экран коммуникатора из списка и детальной области (планшет).
 */
interface CommunicatorMasterDetailFragment {

    /** Убрать открытый в детальной области фрагмент. */
    fun removeDetailFragment()
}
