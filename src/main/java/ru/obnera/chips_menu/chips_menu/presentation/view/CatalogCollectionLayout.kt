/*
 * Shows a titled horizontal row of catalog items above the chips. On each attach, the view
 * subscribes to the compilation provider with a filter and cart params built from the menu params,
 * and show fills the title and row on the main thread. A click on an item sends its id, with the
 * catalog and order flow settings, to the menu item click subject. The block stays hidden until an
 * element arrives, and setScrollPadding learns after every outcome whether it is shown, including
 * errors and a missing provider.
 */
package ru.obnera.chips_menu.chips_menu.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.obnera.chips_menu.ChipsMenuPlugin
import ru.obnera.chips_menu.R
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuClicksWrapper
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuViewParams
import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.common_catalog_items.SabyClientsInitCartParams
import ru.obnera.models.model.toCompilationType
import ru.gardetra.sbis.common_catalog_items_decl.models.compilation.CompilationResult
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.CatalogClickParams
import ru.gardetra.sbis.compilation_domain.command.CompilationFilter

/**
 * Подборка позиций каталога над чипсами («Рекомендуем»): заголовок и строка позиций; нажатие на
 * позицию открывает её карточку. Без подборки блок скрыт. [setScrollPadding] узнаёт, показан ли блок.
 */
@SuppressLint("ViewConstructor")
class CatalogCollectionLayout(
    context: Context,
    private val chipsMenuViewParams: ChipsMenuViewParams,
    private val chipsMenuClicksWrapper: ChipsMenuClicksWrapper,
    private val setScrollPadding: (Boolean) -> Unit
) : LinearLayout(context) {

    private val title = TextView(context).apply { id = R.id.chips_menu_collection_catalog_name }
    private val items = LinearLayout(context).apply { id = R.id.chips_menu_collection_catalog_list }
    /**
     * Current compilation subscription; it is replaced on each attach and disposed when the
     * lifecycle owner is destroyed.
     */
    private var subscription: Disposable? = null
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            subscription?.dispose()
        }
    }

    init {
        id = R.id.chips_menu_collection_catalog_container
        orientation = VERTICAL
        val padding = SabyClientsViewUtils.getDp(12)
        setPadding(padding, 0, padding, 0)
        addView(title)
        // The item row sits in a horizontal scroll view, so a long list scrolls sideways rather
        // than being squeezed.
        addView(HorizontalScrollView(context).apply { addView(items) })
        // Hidden until show receives at least one element, so an empty or failed load leaves no
        // gap.
        isVisible = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The previous subscription is dropped first, so re-attaching leaves only one stream
        // updating these views.
        subscription?.dispose()
        // Without a provider, show(null) hides the block and passes false to setScrollPadding.
        val provider = ChipsMenuPlugin.compilationProvider?.get() ?: return show(null)
        val params = chipsMenuViewParams
        val filter = CompilationFilter(params.clientId, params.salePointId, params.catalogType.toCompilationType())
        // A missing order flow type falls back to FOOD_DELIVERY.
        val cartParams = SabyClientsInitCartParams(params.companyUuid, params.orderFlowType ?: OrderFlowType.FOOD_DELIVERY, params.catalogType)
        // Results come on the main thread because show touches views; an error is shown as an
        // empty result.
        subscription = provider.wrapper.getCompilationWithRefreshed(filter, cartParams)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::show) { show(null) }
        // Disposal is tied to destruction of the view tree's lifecycle owner; with no owner, no
        // observer is added.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(lifecycleObserver)
    }

    private fun show(result: CompilationResult?) {
        // Entries without an element are dropped; a null result gives an empty list and an empty
        // heading.
        val elements = result?.result.orEmpty().mapNotNull { it.element }
        title.text = result?.heading.orEmpty()
        // The row is rebuilt from scratch for each result.
        items.removeAllViews()
        elements.forEach { element ->
            items.addView(TextView(context).apply {
                text = element.name
                setPadding(0, 0, SabyClientsViewUtils.getDp(12), 0)
                setOnClickListener {
                    // Enums go out as ordinals; a null order flow type stays null.
                    chipsMenuClicksWrapper.menuItemClicks.onNext(
                        CatalogClickParams(
                            catalogType = chipsMenuViewParams.catalogType.ordinal,
                            orderFlowType = chipsMenuViewParams.orderFlowType?.ordinal,
                            createOrderAvailable = chipsMenuViewParams.isOrderCreationAvailable,
                            elementId = element.id
                        )
                    )
                }
            })
        }
        // Visibility follows the element count: three elements show the block and pass true, zero
        // hide it and pass false.
        isVisible = elements.isNotEmpty()
        setScrollPadding(isVisible)
    }
}
