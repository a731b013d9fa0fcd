package ru.gardetra.sbis.disk.diskmain.v2.list_component

import androidx.lifecycle.ViewModelStoreOwner

import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams

/**
 * Фабрика для создания [DiskListComponent].
 */
internal interface DiskListComponentFactory {

    /**
     * Создаёт экземпляр [DiskListComponent].
     *
     * @param storeOwner Владелец компонента, компонент закрепится на жизненном цикле
     * @param settings Настройки, с которыми будет работать компонент
     * @param initialParams Начальные параметры
     * @param key Ключ для создания, при поиске уже созданного [DiskListComponent].
     */
    fun create(
        storeOwner: ViewModelStoreOwner,
        settings: DiskListComponentSetting = DiskListComponentSetting(),
        initialParams: DiskListParams? = null,
        key: String? = null
    ): DiskListComponent
}
