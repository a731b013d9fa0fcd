/*
 * Creates attachment list components as ViewModels of the given store owner. A repeated request
 * with the same key returns the existing instance and its state. After getting a component, the
 * factory connects the component's attach requests to a files picker when the owner is a Fragment.
 * The picker shows each requested tab set and feeds every picked item back into the component
 * while the fragment is at least created.
 */
package ru.gardetra.sbis.attachments.attachment_list.v2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ru.gardetra.sbis.attachments.AttachmentsPlugin
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentConfig
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponent
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentConfig
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponentSetting
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams
import ru.gardetra.sbis.attachments.decl.v2.viewer.AttachmentListComponentSetting

/**
 * Фабрика компонентов списка вложений: компоненты - вью-модели владельца хранилища; окно выбора
 * файлов для прикрепления показывает владелец-фрагмент.
 */
internal class AttachmentListComponentFactoryImpl : AttachmentListComponentFactory {

    override fun <MODEL, PARAMS : AttachmentListParams> createAttachmentListComponent(
        storeOwner: ViewModelStoreOwner,
        key: String?,
        setting: AttachmentListComponentSetting<MODEL, PARAMS>,
        config: AttachmentListComponentConfig<PARAMS>
    ): AttachmentListComponent<MODEL, PARAMS> {
        // A null key falls back to the class name, so all keyless components of one owner share
        // one instance, and the setting and config of later calls are ignored.
        val component = storeOwner.getOrCreate(key ?: AttachmentListComponentImpl::class.java.name) {
            AttachmentListComponentImpl(setting, config)
        }
        bindFilesPicker(storeOwner, component)
        @Suppress("UNCHECKED_CAST")
        return component as AttachmentListComponent<MODEL, PARAMS>
    }

    /**
     * The debug name is appended to the key, so components with different debug names coexist. A
     * null name gives the bare class name.
     */
    override fun createDefAttachmentListComponent(
        storeOwner: ViewModelStoreOwner,
        setting: DefAttachmentListComponentSetting,
        config: DefAttachmentListComponentConfig,
        componentDebugName: String?
    ): DefAttachmentListComponent =
        storeOwner.getOrCreate(DefAttachmentListComponentImpl::class.java.name + componentDebugName.orEmpty()) {
            DefAttachmentListComponentImpl(setting, config)
        }.also { bindFilesPicker(storeOwner, it) }

    /**
     * Запросы прикрепления [component] открывают окно выбора файлов во владельце-фрагменте, пока
     * он создан; выбранное в окне прикрепляется к списку.
     */
    private fun bindFilesPicker(storeOwner: ViewModelStoreOwner, component: AttachmentListComponentImpl<*, *>) {
        // Owners that are not fragments, and a plugin without a picker factory, get no picker.
        // Their attach requests then stay in the component's conflated channel.
        val fragment = storeOwner as? Fragment ?: return
        val picker = AttachmentsPlugin.filesPickerFactory?.createSbisFilesPicker(fragment.childFragmentManager) ?: return
        // This runs on every create call, even for an existing component, and each call creates
        // its own picker and collectors bound to this fragment's lifecycle.
        fragment.lifecycleScope.launch {
            // Collection restarts each time the fragment reaches CREATED again and is cancelled
            // when the fragment is destroyed. Picked items are attached without image compression.
            fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { component.filesPickerRequests.collect(picker::show) }
                picker.events.collect { component.onFilesPicked(listOf(it), compressImages = false) }
            }
        }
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
