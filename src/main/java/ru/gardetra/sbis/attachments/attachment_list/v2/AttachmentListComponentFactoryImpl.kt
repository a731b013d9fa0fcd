package ru.gardetra.sbis.attachments.attachment_list.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentConfig
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentConfig
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentSetting
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams
import ru.gardetra.sbis.attachments.decl.v2.viewer.AttachmentListComponentSetting

/**
 * Фабрика компонентов списка вложений: компоненты - вью-модели владельца хранилища.
 */
internal class AttachmentListComponentFactoryImpl : AttachmentListComponentFactory {

    override fun <MODEL, PARAMS : AttachmentListParams> createAttachmentListComponent(
        storeOwner: ViewModelStoreOwner,
        key: String?,
        setting: AttachmentListComponentSetting<MODEL, PARAMS>,
        config: AttachmentListComponentConfig<PARAMS>
    ): AttachmentListComponent<MODEL, PARAMS> {
        @Suppress("UNCHECKED_CAST")
        return storeOwner.getOrCreate(key ?: AttachmentListComponentImpl::class.java.name) {
            AttachmentListComponentImpl(setting, config)
        } as AttachmentListComponent<MODEL, PARAMS>
    }

    override fun createDefAttachmentListComponent(
        storeOwner: ViewModelStoreOwner,
        setting: DefAttachmentListComponentSetting,
        config: DefAttachmentListComponentConfig,
        componentDebugName: String?
    ): DefAttachmentListComponent =
        storeOwner.getOrCreate(DefAttachmentListComponentImpl::class.java.name + componentDebugName.orEmpty()) {
            DefAttachmentListComponentImpl(setting, config)
        }

    /**
     * Вью-модель [storeOwner] по ключу [key]; [create] вызывается, только если её ещё нет.
     */
    private inline fun <reified T : ViewModel> ViewModelStoreOwner.getOrCreate(
        key: String,
        crossinline create: () -> T
    ): T = ViewModelProvider(
        this,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = create() as VM
        }
    )[key, T::class.java]
}
