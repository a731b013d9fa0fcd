/*
 * Declares the Dagger wiring for two kinds of slider: a fixed list and a paged collection. Both
 * components use ViewerSliderModule, expose a ViewerSliderPresenter, and each picks a module that
 * provides the matching BaseSliderManager. In the collection kind, the crud3 view model is kept in
 * a ViewModel inside the ViewModelStoreOwner bound at creation, so the loaded collection outlives
 * screen recreation. LifecycleHolder is a mutable slot that the presenter fills with the view's
 * lifecycle owner.
 */
package ru.gardetra.sbis.viewer.slider.di

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import javax.inject.Inject
import ru.gardetra.sbis.crud3.CollectionViewModel
import ru.gardetra.sbis.crud3.domain.ItemMapper
import ru.gardetra.sbis.crud3.view.StubFactory
import ru.gardetra.sbis.crud3.view.viewmodel.ComponentViewModelImpl
import ru.gardetra.sbis.design.stubview.StubViewCase
import ru.gardetra.sbis.design_dialogs.dialogs.container.util.immersive_mode.ImmersiveModeHandler
import ru.gardetra.sbis.viewer.decl.slider.ThumbnailListDisplayArgs
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerArgsSource
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs
import ru.gardetra.sbis.viewer.decl.viewer.ViewerFacade
import ru.gardetra.sbis.viewer.impl.stub.StubThumbnailParamsFactory
import ru.gardetra.sbis.viewer.slider.presentation.PresenterArgs
import ru.gardetra.sbis.viewer.slider.presentation.ViewerSliderPresenter
import ru.gardetra.sbis.viewer.slider.presentation.manager.BaseSliderManager
import ru.gardetra.sbis.viewer.slider.presentation.manager.CollectionSliderManager
import ru.gardetra.sbis.viewer.slider.presentation.manager.FixedSliderManager
import ru.gardetra.sbis.viewer.slider.presentation.thumbnail_list.config.ThumbnailListConfigFactory

/** Жизненный цикл экрана слайдера, в котором презентер собирает изменения. */
interface LifecycleHolder {
    /**
     * Stays null until a view that is also a LifecycleOwner is attached to the presenter.
     */
    var lifecycleOwner: LifecycleOwner?
}

/**
 * Starts with no owner; ViewerSliderPresenterImpl.attachView assigns one.
 */
class LifecycleHolderImpl @Inject constructor() : LifecycleHolder {
    override var lifecycleOwner: LifecycleOwner? = null
}

/** Общие зависимости слайдера. */
@Module
class ViewerSliderModule {

    /**
     * This method is unscoped, so every injection point gets its own new handler.
     */
    @Provides
    fun immersiveModeHandled(): ImmersiveModeHandler = ImmersiveModeHandler()
}

/** Слайдер постоянного списка. */
@Module
class FixedSliderManagerDIModule {

    /**
     * FixedSliderManager takes the config factory before the display args, which is the reverse of
     * BaseSliderManager's order. The named arguments here must follow the subclass order.
     */
    @Provides
    fun sliderManager(
        viewerFacades: List<ViewerFacade>,
        stubThumbnailParamsFactory: StubThumbnailParamsFactory,
        configFactory: ThumbnailListConfigFactory,
        displayArgs: ThumbnailListDisplayArgs,
        source: ViewerArgsSource.Fixed
    ): BaseSliderManager = FixedSliderManager(viewerFacades, stubThumbnailParamsFactory, configFactory, displayArgs, source)
}

/** Слайдер коллекции: вью-модель коллекции живёт во владельце хранилища экрана. */
@Module
class CollectionSliderManagerDIModule {

    /**
     * ViewModelProvider returns the SliderCollectionHolder already in the owner's store if there
     * is one. The factory runs only on the first request, so a later source is ignored while that
     * holder lives.
     */
    @Provides
    fun collectionVM(owner: ViewModelStoreOwner, source: ViewerArgsSource.Collection): CollectionViewModel<Unit, ViewerArgs> =
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            // The cast is needed because create is generic. This factory is only used for the
            // SliderCollectionHolder class requested just below.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SliderCollectionHolder(source) as T
        })[SliderCollectionHolder::class.java].collectionVM

    @Provides
    fun sliderManager(
        viewerFacades: List<ViewerFacade>,
        stubThumbnailParamsFactory: StubThumbnailParamsFactory,
        displayArgs: ThumbnailListDisplayArgs,
        configFactory: ThumbnailListConfigFactory,
        source: ViewerArgsSource.Collection,
        collectionVM: CollectionViewModel<Unit, ViewerArgs>
    ): BaseSliderManager = CollectionSliderManager(viewerFacades, stubThumbnailParamsFactory, displayArgs, configFactory, source, collectionVM)

    /** Коллекция слайдера, переживающая пересоздание экрана. */
    private class SliderCollectionHolder(source: ViewerArgsSource.Collection) : ViewModel() {
        // Items map to themselves unchanged. The stub factory is built lazily on first use and
        // always yields the StubViewCase.NO_FILES content.
        private val impl = ComponentViewModelImpl(
            ViewerSliderCollectionWrapper(source),
            ItemMapper<ViewerArgs, ViewerArgs> { it },
            lazy { StubFactory { StubViewCase.NO_FILES.content } }
        )
        val collectionVM: CollectionViewModel<Unit, ViewerArgs> = impl

        init {
            // Reset runs once, with the only filter value, when the holder is created. A recreated
            // screen gets the same holder, so it does not reset again.
            impl.reset(Unit)
        }

        // This is called when the owner's store is cleared for good, not on configuration changes.
        // It closes the crud3 view model together with its collection.
        override fun onCleared() = impl.close()
    }
}

/** Слайдер постоянного списка. */
@dagger.Component(modules = [ViewerSliderModule::class, FixedSliderManagerDIModule::class])
interface FixedViewerSliderComponent {

    val presenter: ViewerSliderPresenter

    @dagger.Component.Factory
    interface Factory {
        /**
         * The bound instances are the only source of these types in the graph. The source decides
         * the fixed-list items and the starting position.
         */
        fun create(
            @BindsInstance appContext: Context,
            @BindsInstance viewerFacades: List<ViewerFacade>,
            @BindsInstance presenterArgs: PresenterArgs,
            @BindsInstance thumbnailListArgs: ThumbnailListDisplayArgs,
            @BindsInstance source: ViewerArgsSource.Fixed
        ): FixedViewerSliderComponent
    }
}

/** Слайдер коллекции. */
@dagger.Component(modules = [ViewerSliderModule::class, CollectionSliderManagerDIModule::class])
interface CollectionViewerSliderComponent {

    val presenter: ViewerSliderPresenter

    @dagger.Component.Factory
    interface Factory {
        /**
         * The ViewModelStoreOwner bound here decides how long the loaded collection lives, because
         * collectionVM stores its holder there.
         */
        fun create(
            @BindsInstance appContext: Context,
            @BindsInstance viewModelStoreOwner: ViewModelStoreOwner,
            @BindsInstance viewerFacades: List<ViewerFacade>,
            @BindsInstance presenterArgs: PresenterArgs,
            @BindsInstance thumbnailListArgs: ThumbnailListDisplayArgs,
            @BindsInstance source: ViewerArgsSource.Collection
        ): CollectionViewerSliderComponent
    }
}
