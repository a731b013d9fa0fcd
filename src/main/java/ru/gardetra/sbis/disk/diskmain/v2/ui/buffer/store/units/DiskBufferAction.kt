package ru.gardetra.sbis.disk.diskmain.v2.ui.buffer.store.units

/**Действия для бутстраппера*/
internal sealed interface DiskBufferAction {
    /**Первоначальные загрузки, инициализация буфера*/
    object Initialize : DiskBufferAction
}
