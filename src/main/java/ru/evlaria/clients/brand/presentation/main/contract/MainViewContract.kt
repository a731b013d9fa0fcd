package ru.evlaria.clients.brand.presentation.main.contract

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import java.util.UUID
import ru.evlaria.clients.brand.presentation.main.navigation.NavigationTab
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationParams
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list.SabyGetOpenChatsParams
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.sbis.viper.helper.FragmentResultDelegateContract
import ru.obnera.application.presentation.intent.SabyClientsMainViewContract
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuParams
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy
import ru.obnera.models.model.CloudStandType
import ru.obnera.models.model.CollapsedMenuSelectionType
import ru.obnera.models.model.Company
import ru.obnera.models.model.CompanyType
import ru.obnera.models.model.company_config.CompanyConfig
import ru.obnera.models.model.company_config.CompanyNavigationModuleType
import ru.obnera.models.model.order_from_table.TableQrInfo

/**
 * Контракт главного экрана бренда.
 */
interface MainViewContract {

    /** View главного экрана. */
    interface View : SabyClientsMainViewContract.View<NavigationTab> {

        /** Показать или скрыть прогресс загрузки компании. */
        fun setLoadingProgressVisible(visible: Boolean)

        /** Показать заглушку "нет сети" с действием обновления. */
        fun showNetworkStub()

        /** Показать заглушку "компания не опубликована". */
        fun showCompanyNotFoundStub()

        /** Скрыть заглушку. */
        fun hideStub()

        /**
         * Построить вкладки по типу компании [type] и модулям навигации [navigationModules].
         */
        fun initBottomNavigation(
            type: CompanyType,
            socialGroupUuid: UUID,
            navigationModules: List<CompanyNavigationModuleType>
        )
    }

    /** Презентер главного экрана. */
    interface Presenter :
        SabyClientsMainViewContract.Presenter<NavigationTab, View>,
        FragmentResultDelegateContract.Presenter {

        /** @SelfDocumented */
        val routerProxy: RouterProxy<MainRouter>

        /** Загруженная компания бренда. */
        var companyModel: Company

        /** Конфигурация экрана компании. */
        var config: CompanyConfig

        /** Навигация боковым меню вместо нижнего. */
        var hasAccordion: Boolean

        /** Есть ли у компании чат поддержки. */
        var hasChatUuid: Boolean

        /** Чат, который откроется на вкладке чата. */
        var chatParams: CRMConsultationParams?

        /** Папка каталога, выбранная на странице компании. */
        var catalogFolder: CollapsedMenuSelectionType?

        /** Параметры страницы компании. */
        var companyParams: CompanyDetailsParamBy?

        /** Пересоздать вкладки при следующем переключении. */
        var replaceTabsWhenReloadNeeded: Boolean

        /** Текущий стенд. */
        var standType: CloudStandType

        /** СПП компании бренда. */
        val sppUuid: UUID

        /** Параметры вкладки доставки. */
        val chipsDeliveryParams: ChipsMenuParams

        /** Параметры вкладки каталога. */
        val chipsCatalogParams: ChipsMenuParams

        /** Перезагрузить компанию и затем обработать [intent]. */
        fun reloadData(intent: Intent, activity: FragmentActivity)

        /** Открыть отладочные настройки. */
        fun showDebugSettingsFragment()

        /** Убрать уведомления, которые относятся к вкладке [navTab]. */
        fun cancelPushData(navTab: NavigationTab)

        /**
         * Открыть страницу компании: по группе [companyGroupUuid], иначе по [companyUuid], иначе по
         * псевдониму [companyAlias]; [forceReload] пересоздаёт вкладки.
         */
        fun toCompanyDetails(
            companyUuid: UUID = UUIDUtils.NIL_UUID,
            companyAlias: String = "",
            companyGroupUuid: UUID = UUIDUtils.NIL_UUID,
            codeUuid: UUID = UUIDUtils.NIL_UUID,
            fromReferralPush: Boolean = false,
            tableInfo: TableQrInfo? = null,
            forceReload: Boolean = false,
            refereeUuid: UUID = UUIDUtils.NIL_UUID
        )

        /** Открыть чат [openParams]. */
        fun toChat(openParams: CRMConsultationParams)

        /** Открыть чаты из покупки. */
        fun toChatsFromPurchase(sabyGetOpenChatsParams: SabyGetOpenChatsParams)

        /** Передать счётчик чата большой кнопке. */
        fun sendChatCounterEventToBigButton(counter: Int)
    }
}
