/*
 * Wires the screen that lists who can decrypt an attachment. The component takes the shared
 * attachments component as a dependency and the attachment id as a bound instance, and exposes the
 * presenter. The module turns a list call into a lazy Observable that reads recipients from the
 * repository and maps each one to a row with name and company name.
 */
package ru.gardetra.sbis.attachments.encryption.participants.di

import android.content.Context
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.ArrayList
import ru.gardetra.sbis.attachments.base.di.SubscriptionManagerDIModule
import ru.gardetra.sbis.attachments.di.AttachmentsDIComponent
import ru.gardetra.sbis.attachments.encryption.participants.presentation.EncryptionParticipantVM
import ru.gardetra.sbis.attachments.encryption.participants.presentation.EncryptionParticipantsPresenter
import ru.gardetra.sbis.attachments.generated.RecipientFace
import ru.gardetra.sbis.attachments.models.id.AttachmentId
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.ListRepository
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ListObservableCommand

/**
 * Граф экрана получателей зашифрованного вложения.
 */
@dagger.Component(
    dependencies = [AttachmentsDIComponent::class],
    modules = [EncryptionParticipantsDIModule::class, SubscriptionManagerDIModule::class]
)
interface EncryptionParticipantsDIComponent {

    val presenter: EncryptionParticipantsPresenter

    @dagger.Component.Builder
    interface Builder {
        /**
         * The id is bound into the graph here, so anything that injects AttachmentId, such as the
         * UI filter's constructor, gets this value.
         */
        @BindsInstance
        fun attachmentId(attachmentId: AttachmentId): Builder

        fun attachmentsDIComponent(attachmentsDIComponent: AttachmentsDIComponent): Builder

        fun build(): EncryptionParticipantsDIComponent
    }
}

@Module
class EncryptionParticipantsDIModule {

    /** Получатели в строки списка; получатель без организации - частное лицо. */
    @Provides
    fun listVMMapper(context: Context): Function<ArrayList<RecipientFace>, PagedListResult<EncryptionParticipantVM>> =
        Function { faces -> PagedListResult(faces.map { EncryptionParticipantVM(it.name, it.companyName) }, false) }

    /**
     * fromCallable defers repository.list until subscription, so the read runs on whatever
     * scheduler the subscriber picks, and its exceptions reach the Observable's error path instead
     * of being thrown here.
     */
    @Provides
    fun listCommand(
        repository: ListRepository<ArrayList<RecipientFace>, AttachmentId>,
        mapper: Function<ArrayList<RecipientFace>, PagedListResult<EncryptionParticipantVM>>
    ): ListObservableCommand<PagedListResult<EncryptionParticipantVM>, AttachmentId> =
        ListObservableCommand { filter -> Observable.fromCallable { repository.list(filter) }.map(mapper) }
}
