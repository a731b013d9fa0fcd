/*
 * Dagger subcomponent of the nomenclature card. Its builder binds the host fragment, the
 * identifier, the parent folder UUID, the prefilled fields and the screen flags as instances. The
 * built component injects both the card fragment and the image viewer fragment. The router, view
 * model and image helper from NomenclatureDiModule are resolved from these bound values.
 */
package ru.gardetra.sbis.catalog_card.nom.di

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Subcomponent
import java.util.UUID
import javax.inject.Named
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeature
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureIdentifier
import ru.gardetra.sbis.catalog_card.nom.view.NomenclatureFragment
import ru.gardetra.sbis.catalog_card.nom.viewer.CatalogCardImageViewerFragment

/**
 * Компонент экрана карточки номенклатуры [NomenclatureFragment].
 */
@Subcomponent(modules = [NomenclatureDiModule::class])
internal interface NomenclatureComponent {

    /** Внедрение зависимостей карточки. */
    fun inject(fragment: NomenclatureFragment)

    /** Внедрение зависимостей просмотра изображения. */
    fun inject(fragment: CatalogCardImageViewerFragment)

    /**
     * Сборщик компонента: фрагмент и все флаги обязательны, идентификатор, папка и предзаполненные поля - нет.
     */
    @Subcomponent.Builder
    interface Builder {
        // The fragment is bound as a plain Fragment. provideViewModel uses it as the ViewModel
        // store owner, and provideRouter passes it to the router.
        @BindsInstance
        fun fragment(fragment: Fragment): Builder

        @BindsInstance
        fun nomIdentifier(nomIdentifier: NomenclatureIdentifier?): Builder

        @BindsInstance
        fun nomenclatureParentUUID(nomenclatureParentUUID: UUID?): Builder

        @BindsInstance
        fun prefilledFields(prefilledFields: CatalogCardFeature.PrefilledFields?): Builder

        // Several Boolean bindings coexist in this component, and only their @Named key tells them
        // apart. Without a qualifier they would clash as a single Boolean binding.
        @BindsInstance
        fun displayReports(@Named(DISPLAY_REPORTS) displayReports: Boolean): Builder

        @BindsInstance
        fun editModeActive(@Named(EDIT_MODE_ACTIVE) editModeActive: Boolean): Builder

        @BindsInstance
        fun closeAfterSave(@Named(CLOSE_AFTER_SAVE) closeAfterSave: Boolean): Builder

        @BindsInstance
        fun showStockFloorPrice(@Named(SHOW_STOCK_FLOOR_PRICE) showStockFloorPrice: Boolean): Builder

        @BindsInstance
        fun restrictTransitionToCodes(@Named(RESTRICT_TRANSITION_TO_CODES) restrictTransitionToCodes: Boolean): Builder

        // The single Int binding is qualified as well, so it is looked up by the
        // DESCRIPTION_MAX_LINES key and not by its type alone.
        @BindsInstance
        fun descriptionMaxLines(@Named(DESCRIPTION_MAX_LINES) descriptionMaxLines: Int): Builder

        /** Создание компонента. */
        fun build(): NomenclatureComponent
    }

    /**
     * NEED_DISPLAY_REPORTS has no builder method. NomenclatureDiModule derives it from
     * DISPLAY_REPORTS and the embedding fragment provider, and the router reads this derived
     * value.
     */
    companion object {
        const val DISPLAY_REPORTS = "displayReports"
        const val NEED_DISPLAY_REPORTS = "needDisplayReports"
        const val EDIT_MODE_ACTIVE = "editModeActive"
        const val CLOSE_AFTER_SAVE = "closeAfterSave"
        const val SHOW_STOCK_FLOOR_PRICE = "showStockFloorPrice"
        const val RESTRICT_TRANSITION_TO_CODES = "restrictTransitionToCodes"
        const val DESCRIPTION_MAX_LINES = "descriptionMaxLines"
    }
}
