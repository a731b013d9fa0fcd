/*
 * Dagger module for the attachments loading scope. It wraps the instance() results of
 * LoaderLogger, ContentStorageApi and FileLoaderApi in DependencyProvider. It builds the event
 * subscriber, the SubscriptionManager and the FileInteractor from a Context, and binds
 * AttachmentsLoadingManagerImpl to its interface. The file loader provider installs the URI stream
 * resolver before returning the loader, so the loader comes with that resolver set.
 */
package ru.gardetra.sbis.attachments.loading.di

import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.Provides

import ru.gardetra.sbis.attachments.loading.AttachmentsLoadingManagerImpl
import ru.gardetra.sbis.attachments.loading.UriToStreamResolverImpl
import ru.gardetra.sbis.attachments.loading.decl.AttachmentsLoadingManager
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.diskmobile.generated.ContentStorageApi
import ru.gardetra.sbis.diskmobile.generated.FileLoaderApi
import ru.gardetra.sbis.diskmobile.generated.InternalApi
import ru.gardetra.sbis.diskmobile.generated.LoaderLogger
import ru.gardetra.sbis.mvp.interactor.FileInteractor
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.DefaultEventManagerServiceSubscriber
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.EventManagerServiceSubscriber
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager

@Module(includes = [AttachmentsLoadingDIModule.BindsDIModule::class])
class AttachmentsLoadingDIModule {

    @Provides
    @AttachmentsLoadingDIScope
    fun loaderLogger(): DependencyProvider<LoaderLogger> {
        // LoaderLogger.instance() is called inside the lambda given to DependencyProvider.create,
        // not when this method runs.
        return DependencyProvider.create {
            LoaderLogger.instance()
        }
    }

    @Provides
    @AttachmentsLoadingDIScope
    fun contentStorageApi(): DependencyProvider<ContentStorageApi> {
        return DependencyProvider.create {
            ContentStorageApi.instance()
        }
    }

    /**
     * The subscriber argument comes from eventManagerServiceSubscriber below, within the same
     * scope.
     */
    @Provides
    @AttachmentsLoadingDIScope
    fun subscriptionManager(eventManagerServiceSubscriber: EventManagerServiceSubscriber): SubscriptionManager {
        return SubscriptionManager(eventManagerServiceSubscriber)
    }

    @Provides
    @AttachmentsLoadingDIScope
    fun eventManagerServiceSubscriber(context: Context): EventManagerServiceSubscriber {
        return DefaultEventManagerServiceSubscriber(context)
    }

    @Provides
    @AttachmentsLoadingDIScope
    fun fileLoader(uriToStreamResolver: UriToStreamResolverImpl): DependencyProvider<FileLoaderApi> {
        return DependencyProvider.create {
            // The resolver is set on InternalApi before FileLoaderApi.instance() is fetched, so
            // whenever this lambda runs the resolver is installed first.
            InternalApi.setStreamResolver(uriToStreamResolver)
            FileLoaderApi.instance()
        }
    }

    @Provides
    @AttachmentsLoadingDIScope
    fun provideFileInteractor(context: Context): FileInteractor = FileInteractor(context)

    @Module
    internal interface BindsDIModule {

        // Requests for AttachmentsLoadingManager receive the scoped AttachmentsLoadingManagerImpl.
        @Binds
        @AttachmentsLoadingDIScope
        fun asAttachmentsLoadingManager(impl: AttachmentsLoadingManagerImpl): AttachmentsLoadingManager
    }
}
