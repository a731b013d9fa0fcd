package ru.gardetra.sbis.attachments.decl.v2

import androidx.lifecycle.ViewModelStoreOwner

import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Интерфейс фабрики для создания компонента работы с медиа и файлами из буфера обмена.
 */
interface BufferListComponentFactory : Feature {
    /**
     *  Создание компонента для работы с буфером обмена.
     *
     * @param storeOwner стор
     * @param isNeedFolders отображение папок
     * @param stubFactory фабрика стаб представлений
     *
     * @return компонент работы с буфером обмена
     */
    fun createBufferListComponent(
        storeOwner: ViewModelStoreOwner,
        isNeedFolders: Boolean = true,
        @Suppress("ktlint:standard:argument-list-wrapping") stubFactory: AttachmentListStubFactory<BufferListParams>? = null
    ): AttachmentListComponent<AttachmentModel, BufferListParams>
}
