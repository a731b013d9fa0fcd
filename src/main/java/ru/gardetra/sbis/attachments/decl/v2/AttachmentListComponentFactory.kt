package ru.gardetra.sbis.attachments.decl.v2

import androidx.lifecycle.ViewModelStoreOwner

import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams
import ru.gardetra.sbis.attachments.decl.v2.viewer.AttachmentListComponentSetting
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика компонента списка вложений.
 */
interface AttachmentListComponentFactory : Feature {

    /**
     * Компонент списка вложений [MODEL] с параметрами [PARAMS] в [storeOwner]. Компонент хранится
     * там по ключу [key]: повторный вызов с тем же ключом вернёт созданный ранее компонент, а
     * переданные [setting] и [config] не применятся.
     *
     * @param setting прикладная часть списка (коллекция, сервисы, режимы)
     * @param config прикрепление файлов и начальные параметры
     */
    fun <MODEL, PARAMS : AttachmentListParams> createAttachmentListComponent(
        storeOwner: ViewModelStoreOwner,
        key: String?,
        setting: AttachmentListComponentSetting<MODEL, PARAMS>,
        config: AttachmentListComponentConfig<PARAMS>
    ): AttachmentListComponent<MODEL, PARAMS>

    /**
     * Стандартный компонент списка вложений объекта в [storeOwner]: один на владельца и имя
     * [componentDebugName] (несколько списков одного экрана различаются именами).
     *
     * @param setting заглушки списка
     * @param config доступные операции, начальные параметры и слушатель прикреплённых файлов
     * @param componentDebugName имя компонента в хранилище, null - единственный список владельца
     */
    fun createDefAttachmentListComponent(
        storeOwner: ViewModelStoreOwner,
        setting: DefAttachmentListComponentSetting,
        config: DefAttachmentListComponentConfig,
        componentDebugName: String? = null
    ): DefAttachmentListComponent
}
