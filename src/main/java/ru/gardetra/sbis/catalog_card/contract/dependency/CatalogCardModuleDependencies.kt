package ru.gardetra.sbis.catalog_card.contract.dependency

import ru.gardetra.retail.compositions_decl.CompositionsFeature
import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.AlcoholFeatureChecker
import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.MarkingFeatureChecker
import ru.gardetra.sbis.catalog_card.NomenclatureEmbeddingFragmentProvider
import ru.gardetra.sbis.catalog_card.comment.CommentFeature
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSourceProvider
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource
import ru.gardetra.sbis.catalog_card.nom.image_selection.MediaSelectionFeature
import ru.gardetra.sbis.catalog_common.CatalogCommonModuleDependencies
import ru.gardetra.sbis.catalog_common.CatalogStatsFeature
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents
import ru.gardetra.sbis.review.decl.ReviewFeature
import ru.gardetra.sbis.toolbox_decl.linkopener.service.DecoratedLinkFeature
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderIntentFactory

/**
 * Зависимости модуля экранов аакса
 */
interface CatalogCardModuleDependencies: CatalogCommonModuleDependencies {

    /**
     * @return [CatalogStatsFeature] для отправки событий аналитики
     */
    fun catalogStatsFeature(): CatalogStatsFeature? = null

    /**
     * @return [MediaSelectionFeature], предоставляющий API для получения картинок из микросервиса медиаселектора
     */
    fun mediaSelectionInterface(): MediaSelectionFeature? = null

    /**
     * @return [DecoratedLinkFeature] фича для обработки переходов по ссылкам
     */
    fun decoratedLinkFeature(): DecoratedLinkFeature? = null

    /**
     * @return [NomenclatureCardDataSourceProvider] для получения источника данных
     */
    fun nomenclatureCardDataSource(): NomenclatureCardDataSourceProvider

    /**
     * @return [ViewerSliderIntentFactory] для адаптера с картинками
     */
    fun viewerSliderIntentFactory(): ViewerSliderIntentFactory? = null

    /**
     * @return [ExternalNavigationEvents] для навигации во внешние модули
     */
    fun externalNavigationEvents(): ExternalNavigationEvents = ExternalNavigationEvents()

    /**
     * @return Провайдер фрагмента для встраивания в карточку номенклатуры
     */
    fun getNomenclatureEmbeddingProvider(): NomenclatureEmbeddingFragmentProvider? {
        // Only nomenclatureCardDataSource has no default, so it is the one member every
        // implementation has to provide. All other optional features default to null. The default
        // externalNavigationEvents builds a new ExternalNavigationEvents on every call, so two
        // calls return different instances unless it is overridden.
        return null
    }

    /**
     * @return лоудер списков по идентификаторам
     */
    fun retailCompositionsDataSourceFeatureProvider(): CompositionsFeature.DataSource.Provider? = null

    /**
     * @return провайдер фича, инкапсулирующей логику presentation-слоя списка групп и номенклатур по идентификаторам
     */
    fun retailCompositionsPresentationFeatureProvider(): CompositionsFeature.Presentation.Provider? = null

    /**
     * @return фича для работы с отзывами
     */
    fun reviewFeature(): ReviewFeature? = null

    /**
     * @return провайдер фичи для работы с источником данных для продаваемой номенклатуры
     */
    fun saleNomenclatureDataSourceProvider(): SaleNomenclatureDataSource.Provider? = null

    /**
     * @return фича для проверки скрытости раздела "Алкоголь"
     */
    fun alcoholFeatureChecker(): AlcoholFeatureChecker? = null

    /**
     * @return фича для проверки скрытости раздела "Маркировка"
     */
    fun markingFeatureChecker(): MarkingFeatureChecker? = null

    /**
     * @return фича для работы с комментариями к рецептам
     */
    fun cookCommentFeature(): CommentFeature? = null
}
