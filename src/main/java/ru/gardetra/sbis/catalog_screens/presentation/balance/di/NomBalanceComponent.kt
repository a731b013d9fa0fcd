/*
 * Gives a fragment its balance-screen view model. The Builder collects the fragment and the
 * nomenclature data, and build wraps them in a NomBalanceViewModelFactory. inject asks a
 * ViewModelProvider scoped to the builder's fragment, so the view model lives in that fragment's
 * store and later injects get the same instance.
 */
package ru.gardetra.sbis.catalog_screens.presentation.balance.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.util.UUID
import ru.gardetra.sbis.catalog_common.data.items.CatalogDataService
import ru.gardetra.sbis.catalog_screens.domain.WhrBalanceDataService
import ru.gardetra.sbis.catalog_screens.presentation.balance.contract.NomBalanceContract
import ru.gardetra.sbis.catalog_screens.presentation.balance.viewmodel.NomBalanceViewModel
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.view.AbstractFragment

/** Компонент экрана остатков: вью-модель номенклатуры для фрагмента экрана. */
class NomBalanceComponent private constructor(private val fragment: Fragment, private val factory: NomBalanceViewModelFactory) {

    /** Задать фрагменту экрана [fragment] его вью-модель. */
    fun inject(fragment: AbstractFragment<NomBalanceContract.ViewModel>) {
        // The builder's fragment owns the view model, while the argument only receives it; they
        // may be different fragments, such as a child getting its host's model.
        fragment.viewModel = ViewModelProvider(this.fragment, factory)[NomBalanceViewModel::class.java]
    }

    /** Собирает компонент экрана остатков номенклатуры. */
    class Builder internal constructor(
        private val balanceDataService: WhrBalanceDataService,
        private val catalogDataService: CatalogDataService
    ) {
        /**
         * Setters below mutate this builder and return it, so calls can be chained in any order
         * before build.
         */
        private var fragment: Fragment? = null
        /**
         * Name and units default to empty strings when not set; fragment and nomUUID have no
         * usable default.
         */
        private var nomName = ""
        private var nomUUID: UUID? = null
        private var nomUnits = ""

        fun with(fragment: Fragment) = apply { this.fragment = fragment }
        fun nomName(nomName: String) = apply { this.nomName = nomName }
        fun nomUUID(nomUUID: UUID) = apply { this.nomUUID = nomUUID }
        fun nomUnits(nomUnits: String) = apply { this.nomUnits = nomUnits }

        /**
         * Throws IllegalArgumentException if with or nomUUID was never called.
         */
        fun build() = NomBalanceComponent(
            requireNotNull(fragment),
            NomBalanceViewModelFactory(requireNotNull(nomUUID), nomName, nomUnits, balanceDataService, catalogDataService)
        )
    }
}
