/*
 * Dagger graph for the web viewer. Its factory takes the dependency object as a bound instance and
 * exposes it again next to the feature. The module makes the feature, which builds activity
 * intents through DocWebViewerActivity.newIntent.
 */
package ru.gardetra.sbis.docwebviewer.di

import android.content.Context
import android.content.Intent
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.docwebviewer.contract.DocWebViewerDependency
import ru.gardetra.sbis.docwebviewer.ui.DocWebViewerActivity
import ru.gardetra.sbis.edo_decl.document.DocWebViewerFeature

/**
 * Граф веб-просмотрщика документов на время жизни приложения.
 */
@dagger.Component(modules = [DocWebViewerSingletonModule::class])
interface DocWebViewerSingletonComponent {

    /**
     * Exposed so that DocWebViewerActivity can reach networkUtils through the plugin's component.
     */
    val dependency: DocWebViewerDependency

    val docWebViewerFeature: DocWebViewerFeature

    @dagger.Component.Factory
    interface Factory {
        /**
         * The dependency must be passed here, because the graph has no other source for it.
         */
        fun create(@BindsInstance dependency: DocWebViewerDependency): DocWebViewerSingletonComponent
    }
}

/**
 * The provider has no scope, so each request for the feature returns a new anonymous object.
 */
@Module
class DocWebViewerSingletonModule {

    /** Документ открывается экраном [DocWebViewerActivity]. */
    @Provides
    @JvmName("provideDocumentWebViewerFeature\$docwebviewer_release")
    fun provideDocumentWebViewerFeature(): DocWebViewerFeature = object : DocWebViewerFeature {
        // Passes title, url and docUuid to newIntent in the same order as they arrive.
        override fun createDocumentActivityIntent(context: Context, title: String, url: String, docUuid: String): Intent =
            DocWebViewerActivity.newIntent(context, title, url, docUuid)
    }
}
