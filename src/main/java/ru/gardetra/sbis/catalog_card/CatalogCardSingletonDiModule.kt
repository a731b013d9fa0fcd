/*
 * Supplies the catalog card component with shared helpers. The scroll and network helpers are
 * taken from the common singleton component on each request. The rich text converter and the scope
 * checker are bound to CatalogCardScope, so each component builds one of each.
 */
package ru.gardetra.sbis.catalog_card

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.catalog_common.domain.CatalogScopeCheckerImpl
import ru.gardetra.sbis.catalog_common.domain.InternalCatalogScopeChecker
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.richtext.converter.json.JsonRichTextConverter
import ru.gardetra.sbis.toolbox_decl.linkopener.service.DecoratedLinkFeature

/**
 * Модуль синглтон компонента карточки каталога.
 */
@Module
internal class CatalogCardSingletonDiModule {

    @Provides
    fun scrollHelper(commonSingletonComponent: CommonSingletonComponent): ScrollHelper =
        commonSingletonComponent.scrollHelper

    /**
     * decoratedLinkFeature may be null, and it is passed to the converter unchanged.
     */
    @Provides
    @CatalogCardScope
    fun jsonRichTextConverter(appContext: Context, decoratedLinkFeature: DecoratedLinkFeature?): JsonRichTextConverter =
        JsonRichTextConverter(appContext, decoratedLinkFeature)

    @Provides
    fun networkUtils(commonSingletonComponent: CommonSingletonComponent): NetworkUtils =
        commonSingletonComponent.networkUtils

    @Provides
    @CatalogCardScope
    fun internalCatalogScopeChecker(): InternalCatalogScopeChecker = CatalogScopeCheckerImpl()
}
