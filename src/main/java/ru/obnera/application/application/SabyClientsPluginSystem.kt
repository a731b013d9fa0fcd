/*
 * Configures and registers the feature plugins for the client app on top of CoreSabyApp. The
 * constructor takes branding and display values (launcher icon, app name, brand flag, VK sign-in
 * visibility, consent config and the link-opener keyword array) plus extra app plugins, and this
 * class reads them only inside registerPlugins. The init block turns onboarding off during
 * construction, so that setting is in place before any registration runs. registerPlugins then
 * makes three calls in a fixed order: one call with a long list of plugin instances, many of them
 * tuned through their customizationOptions inside also blocks, then one with the caller's
 * appPlugins, and last the base implementation. The brand flag is the main switch: most options it
 * touches take either brand or its negation, so a branded build turns on brand icons and styling
 * and turns off favorites, company links, purchase stats and the scan button.
 */
package ru.obnera.application.application

import android.app.Application

import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes

import ru.evlaria.clients.domain.obnera_domain_google_pay_wallet.GPayWalletPlugin
import ru.evlaria.clients.domain.user_settings.UserSettingsPlugin
import ru.evlaria.clients.presto_table.PrestoTablePlugin
import ru.evlaria.clients.promocode_details.PromocodeDetailsPlugin
import ru.evlaria.review.impl.ReviewImplPlugin
import ru.evlaria.user_payment.domain.payment_card.PaymentCardPlugin
import ru.evlaria.user_payment.web.PaymentPlugin
import ru.obnera.chips_menu.ChipsMenuPlugin
import ru.obnera.company_details_host.BaseCompanyDetailsHostPlugin
import ru.obnera.declaration.feature.google_review.SabyClientsGoogleReviewTrigger
import ru.obnera.design.R
import ru.obnera.domain.advertising.AdvertisingPlugin
import ru.obnera.domain.applyable_company.ApplyableCompanyPlugin
import ru.obnera.domain.beauty_master_date_time.BeautyMasterDateTimePlugin
import ru.obnera.domain.catalog_collection.CatalogCollectionPlugin
import ru.obnera.domain.city.CityPlugin
import ru.obnera.domain.company.CompanyPlugin
import ru.obnera.domain.company_map.CompanyMapPlugin
import ru.obnera.domain.current_order.CurrentOrderPlugin
import ru.obnera.domain.discount_card.DiscountCardPlugin
import ru.obnera.domain.favorite_companies.FavoriteCompaniesPlugin
import ru.obnera.domain.gallery.CompanyGalleryPlugin
import ru.obnera.domain.geolocation_address.GeolocationAddressPlugin
import ru.obnera.domain.hall_booking.HallBookingPlugin
import ru.obnera.domain.image.ImagePlugin
import ru.obnera.domain.order.OrderPlugin
import ru.obnera.domain.order_from_table.OrderFromTablePlugin
import ru.obnera.domain.promocode.PromocodePlugin
import ru.obnera.domain.obnera_domain_certificate.CertificatePlugin
import ru.obnera.domain.obnera_domain_chat_unread_counter.ChatUnreadCounterPlugin
import ru.obnera.domain.obnera_domain_referral.ReferralPlugin
import ru.obnera.domain.utils.UtilsPlugin
import ru.obnera.host_screen.HostScreenPlugin
import ru.obnera.models.ModelsPlugin
import ru.obnera.referral_details.ReferralDetailsPlugin
import ru.obnera.user_certificates.UserCertificatesPlugin
import ru.obnera.webview.WebViewPlugin
import ru.gardetra.obnera.gifts.GiftsPlugin
import ru.gardetra.sbis.additional_nomenclatures.AdditionalNomenclaturesPlugin
import ru.gardetra.sbis.attachments.AttachmentsPlugin
import ru.gardetra.sbis.attachments.loading.AttachmentsLoadingPlugin
import ru.gardetra.sbis.auth_settings.AuthSettingsPlugin
import ru.gardetra.sbis.auth_request_code.AuthRequestCodePlugin
import ru.gardetra.sbis.auth_social.AuthSocialPlugin
import ru.gardetra.sbis.barcodereader.BarcodeReaderPlugin
import ru.gardetra.sbis.cart.CartPlugin
import ru.gardetra.sbis.catalog.CatalogPlugin
import ru.gardetra.sbis.catalog_card.CatalogCardPlugin
import ru.gardetra.sbis.catalog_item_details.CatalogItemDetailsPlugin
import ru.gardetra.sbis.catalog_list.CatalogListPlugin
import ru.gardetra.sbis.catalog_screens.CatalogScreenPlugin
import ru.gardetra.sbis.communicator.CommunicatorPushPlugin
import ru.gardetra.sbis.communicator.common.CommunicatorCommonPlugin
import ru.gardetra.sbis.communicator.crm.conversation.CRMConversationPlugin
import ru.gardetra.sbis.communicator.crud.CommunicatorCrudPlugin
import ru.gardetra.sbis.communicator_support_channel_list.di.SupportChannelListPlugin
import ru.gardetra.sbis.compilation_domain.CompilationPlugin
import ru.gardetra.sbis.complain_service.ComplainServicePlugin
import ru.gardetra.sbis.core_saby_app.CoreSabyApp
import ru.gardetra.sbis.date_picker.DatePickerPlugin
import ru.gardetra.sbis.decorated_link.DecoratedLinkPlugin
import ru.gardetra.sbis.design.files_picker.SbisFilesPickerPlugin
import ru.gardetra.sbis.design.message_view.MessageViewPlugin
import ru.gardetra.sbis.design.profile.person.feature.PersonViewPlugin
import ru.gardetra.sbis.design.recipient_selection.RecipientSelectionPlugin
import ru.gardetra.sbis.design.toolbar.ToolbarPlugin
import ru.gardetra.sbis.disk.diskmain.DiskPlugin
import ru.gardetra.sbis.docwebviewer.DocWebViewerPlugin
import ru.gardetra.sbis.edo.additional_fields.EdoAdditionalFieldsPlugin
import ru.gardetra.sbis.employee.EmployeePlugin
import ru.gardetra.sbis.employee_common.EmployeeCommonPlugin
import ru.gardetra.sbis.fresco.bincontent.FrescoBinContentPlugin
import ru.gardetra.sbis.language.LanguagePlugin
import ru.gardetra.sbis.link_opener.LinkOpenerPlugin
import ru.gardetra.sbis.link_opener.contract.LinkOpenerFeatureConfiguration
import ru.gardetra.sbis.login.VerificationPlugin
import ru.gardetra.sbis.login.auth_devices.devices.AuthDevicePlugin
import ru.gardetra.sbis.login.common.utils.ConsentConfig
import ru.gardetra.sbis.login.obnera.auth.SabyClientsAuthPlugin
import ru.gardetra.sbis.manage_features.ManageFeaturePlugin
import ru.gardetra.sbis.map.MapPlugin
import ru.gardetra.sbis.media.MediaPlugin
import ru.gardetra.sbis.menu_domain.MenuPlugin
import ru.gardetra.sbis.message_panel.MessagePanelPlugin
import ru.gardetra.sbis.modifier_list.ModifierListPlugin
import ru.gardetra.sbis.my_profile.MyProfilePlugin
import ru.gardetra.sbis.my_profile.contract.providers.ProfileConfigurationType
import ru.gardetra.sbis.news.NewsPlugin
import ru.gardetra.sbis.notification_settings.NotificationSettingsPlugin
import ru.gardetra.sbis.platform_event_manager.EventManagerPlugin
import ru.gardetra.sbis.plugin_manager.PluginManager
import ru.gardetra.sbis.plugin_struct.Plugin
import ru.gardetra.sbis.profile.ProfilePlugin
import ru.gardetra.sbis.pushnotification.PushNotificationPlugin
import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.queue_domain.QueueDomainPlugin
import ru.gardetra.sbis.queue_list.QueueListPlugin
import ru.gardetra.sbis.review.ReviewPlugin
import ru.gardetra.sbis.review.triggers.CountTrigger
import ru.gardetra.sbis.review.triggers.OrTrigger
import ru.gardetra.sbis.richtext.RichTextPlugin
import ru.gardetra.sbis.settings_screen.SettingsScreenPlugin
import ru.gardetra.sbis.showcase.bank_card_scanner.BankCardScannerPlugin
import ru.gardetra.sbis.showcase.certificate_details.CertificateDetailsPlugin
import ru.gardetra.sbis.showcase.codereader.CodeReaderPlugin
import ru.gardetra.sbis.showcase.companiesdetailsmap.CompaniesDetailsMapPlugin
import ru.gardetra.sbis.showcase.deliveryaddresseditor.DeliveryAddressEditorPlugin
import ru.gardetra.sbis.showcase.deliveryaddresseslist.DeliveryAddressesListPlugin
import ru.gardetra.sbis.showcase.discount_card_details.DiscountCardDetailsPlugin
import ru.gardetra.sbis.showcase.loyalty_payment.LoyaltyPaymentPlugin
import ru.gardetra.sbis.showcase.news_host.NewsHostPlugin
import ru.gardetra.sbis.showcase.news_host.presentation.config.SabyClientsNewsModuleConfigProvider
import ru.gardetra.sbis.showcase.orderflow.OrderFlowPlugin
import ru.gardetra.sbis.showcase.payment_card_list.PaymentCardListPlugin
import ru.gardetra.sbis.showcase.payment_settings.PaymentSettingsPlugin
import ru.gardetra.sbis.showcase.purchase.PurchasePlugin
import ru.gardetra.sbis.showcase.purchasedetails.PurchaseDetailsPlugin
import ru.gardetra.sbis.showcase.review_creator.ReviewCreatorPlugin
import ru.gardetra.sbis.showcase.review_details.ReviewDetailsPlugin
import ru.gardetra.sbis.showcase.review_purchase_chooser.ReviewPurchasePlugin
import ru.gardetra.sbis.showcase.reviewlist.ReviewListPlugin
import ru.gardetra.sbis.socnet_comment.SocnetCommentPlugin
import ru.gardetra.sbis.storage.StoragePlugin
import ru.gardetra.sbis.version_checker.VersionCheckerPlugin
import ru.gardetra.sbis.videocall.VideoCallPlugin
import ru.gardetra.sbis.videocall.contract.VideoCallFeatureConfiguration
import ru.gardetra.sbis.viewer.ViewerPlugin
import ru.gardetra.sbis.viper.ViperPlugin
import ru.gardetra.sbis.webviewer.WebViewerPlugin
import ru.gardetra.showcase.beautymasterdetails.BeautyMasterDetailsPlugin
import ru.gardetra.showcase.bookingdatetimepicker.BookingDateTimePickerPlugin
import ru.gardetra.showcase.certificate_order.CertificateOrderPlugin
import ru.gardetra.showcase.citychooser.CityChooserPlugin
import ru.gardetra.showcase.gallery.GalleryPlugin
import ru.gardetra.showcase.multipicker.MultiPickerPlugin
import ru.gardetra.showcase.referral_card_details.ReferralCardDetailsPlugin
import ru.gardetra.showcase.referral_share.ReferralSharePlugin
import ru.gardetra.showcase.tablebooking.TableBookingPlugin

/**
 * @param launcherIcon идентификатор иконки лаунчера
 * @param appName      название приложения
 * @param brand        если false, отображает дополнительную информацию
 * @param authConsentConfig конфигурация, отвечающая за соглашение в авторизации
 * @param vkVisible вкл/выкл вход по vk id
 * @param linkOpenerKeywordsRes ключевые слова, раскрывающие компоненты
 */
internal class SabyClientsPluginSystem(
    @param:DrawableRes private val launcherIcon: Int,
    private val appName: String,
    private val brand: Boolean,
    private val vkVisible: Boolean,
    private val authConsentConfig: ConsentConfig,
    private val appPlugins: List<Plugin<*>>,
    @param:ArrayRes private val linkOpenerKeywordsRes: Int
) : CoreSabyApp() {
    /**
     * An init block runs while the object is being constructed, before any method can be called on
     * it. The call below therefore always reaches the base class before the platform can invoke
     * registerPlugins.
     */
    init {
        // The value is hard-coded to false, so no constructor argument can turn onboarding back on
        // for this app.
        setOnboardingEnable(false)
    }

    /**
     * Зарегистрировать системные плагины и плагины приложения.
     *
     * @param pluginManager менеджер плагинов.
     */

    override fun registerPlugins(context: Application, pluginManager: PluginManager) {
        // All plugins here go into a single vararg call. Each also block runs its options code and
        // returns the same instance, so every option is already set before the plugin reaches the
        // manager. Plugins are named without constructor calls, so they are shared single
        // instances, and anything else that holds the same instance sees these option values. Some
        // names clash with imports, so they are written fully qualified, such as the second
        // NewsHostPlugin, PurchasePlugin, ReviewPlugin, PaymentPlugin, CartPlugin and
        // GalleryPlugin. Each of those is a separate class, not a repeat of the imported one.
        pluginManager.registerPlugins(
            AdditionalNomenclaturesPlugin,
            AttachmentsPlugin
                .also { it: AttachmentsPlugin ->
                    //порог размера большого файла в байтах
                    it.customizationOptions.bigFileSizeInBytes = 20 * 1024 * 1024
                },
            AttachmentsLoadingPlugin,
            AuthDevicePlugin
                .also { it: AuthDevicePlugin ->
                    it.customizationOptions.deleteAccountSecondMessage =
                        R.string.obnera_delete_account_message
                },
            AuthSettingsPlugin,
            ApplyableCompanyPlugin,
            AuthSocialPlugin,
            AuthRequestCodePlugin,
            BankCardScannerPlugin,
            BarcodeReaderPlugin,
            BaseCompanyDetailsHostPlugin,
            BeautyMasterDetailsPlugin
                .also { it: BeautyMasterDetailsPlugin ->
                    it.customizationOptions.favoriteEnabled = !brand
                },
            BookingDateTimePickerPlugin,
            CartPlugin,
            CatalogPlugin,
            CatalogCardPlugin
                .also {
                    // This block uses the implicit it, where most blocks in this list name the
                    // type. It sets a fixed false value that does not depend on brand.
                    it.customizationOptions.needShowOutputWeightBelowCalorific = false
                },
            CatalogItemDetailsPlugin,
            CatalogListPlugin,
            CatalogScreenPlugin,
            CertificateDetailsPlugin,
            CertificateOrderPlugin,
            CodeReaderPlugin,
            CommunicatorCommonPlugin,
            CommunicatorCrudPlugin,
            CommunicatorPushPlugin,
            CompaniesDetailsMapPlugin
                .also { plugin: CompaniesDetailsMapPlugin ->
                    plugin.customizationOptions.withInformer = !brand
                    // The two options always take opposite values. With brand = true, withInformer
                    // becomes false and withBrandIcon becomes true. With brand = false it is the
                    // other way round, so the map shows either the informer or the brand icon,
                    // never both.
                    plugin.customizationOptions.withBrandIcon = brand
                },
            CityChooserPlugin,

            CompilationPlugin,
            DatePickerPlugin,
            DecoratedLinkPlugin,
            DeliveryAddressEditorPlugin,
            DeliveryAddressesListPlugin,
            DiscountCardDetailsPlugin
                .also { it: DiscountCardDetailsPlugin ->
                    //отключаем переход к инфо о компании в бренде
                    it.customizationOptions.enableToCompanyAction = !brand
                },
            DiskPlugin,
            DocWebViewerPlugin,
            EdoAdditionalFieldsPlugin,
            EmployeePlugin,
            EmployeeCommonPlugin,
            EventManagerPlugin,
            FrescoBinContentPlugin
                .also { it: FrescoBinContentPlugin ->
                    //включение/выключение использования нативного кода FrescoLoader для кэширования изображений.
                    it.customizationOptions.nativeCodeEnabled = false
                    // The cache size is set next to the flag that turns native code off, and by
                    // the field name it is read as megabytes. Both values are fixed and do not
                    // depend on any constructor argument.
                    it.customizationOptions.cacheSizeInMB = 150
                },
            GalleryPlugin,
            GiftsPlugin,
            GPayWalletPlugin,
            HostScreenPlugin
                .also { it: HostScreenPlugin ->
                    it.customizationOptions.withUserAgreement = brand
                    //окружен ли ui white лэйблом
                    it.customizationOptions.brandStyle = brand
                },
            LanguagePlugin,
            LinkOpenerPlugin
                .also {
                    //конфигурация приложения для включения ссылки на приложение
                    it.customizationOptions.configuration =
                        LinkOpenerFeatureConfiguration.SABYGET.copy(
                            keywordsRes = linkOpenerKeywordsRes,
                        )
                },
            LoyaltyPaymentPlugin,
            MapPlugin,
            MediaPlugin,
            MessagePanelPlugin,
            ModelsPlugin
                .also { it: ModelsPlugin ->
                    //конфигурация моделей для бренда
                    it.customizationOptions.brandConfig = brand
                },
            ModifierListPlugin,
            MultiPickerPlugin,
            MyProfilePlugin
                .also { it: MyProfilePlugin ->
                    it.customizationOptions.configurationType = ProfileConfigurationType.SabyGet
                },
            NewsHostPlugin,
            ru.obnera.design.view.news_host.NewsHostPlugin,
            NewsPlugin
                .also { plugin: NewsPlugin ->
                    plugin.customizationOptions.apply {
                        // Inside apply the receiver is customizationOptions itself, so these four
                        // assignments need no prefix. Push handling for news is on in every build,
                        // since this line does not depend on brand.
                        pushMessageHandlerEnabled = true
                        // The list holds exactly one push type. Any other push type is left out of
                        // this plugin's supported list.
                        supportedPushTypes = listOf(PushType.SABYGET_NEWS)
                        // The provider is called once, at registration time. Its result is stored
                        // in the options, so a configuration that changes later does not reach
                        // this plugin unless registration runs again.
                        moduleConfiguration = SabyClientsNewsModuleConfigProvider.getNewsModuleConfiguration()
                        // Comment lists are turned off for news in every build. The comment plugin
                        // registered further down still goes into the manager, because this option
                        // does not affect what registerPlugins receives.
                        disableCommentList = true
                    }
                },

            NotificationSettingsPlugin,
            OrderFlowPlugin
                .also { it: OrderFlowPlugin ->
                    it.customizationOptions.showCity = brand
                },
            PaymentCardListPlugin,
            PaymentSettingsPlugin,
            PaymentPlugin,
            PersonViewPlugin,
            PrestoTablePlugin
                .also { it: PrestoTablePlugin ->
                    it.customizationOptions.orderButtonEnabled = !brand
                },
            ProfilePlugin,
            PromocodeDetailsPlugin
                .also { it: PromocodeDetailsPlugin ->
                    it.customizationOptions.enableToCompanyAction = !brand
                },
            PurchaseDetailsPlugin
                .also { plugin: PurchaseDetailsPlugin ->
                    plugin.customizationOptions.enableToCompanyAction = !brand
                    // This pairing matches the companies map plugin above. With brand = true the
                    // company action is off and the brand icon is on, and with brand = false both
                    // flip.
                    plugin.customizationOptions.withBrandIcon = brand
                },
            PurchasePlugin
                .also { plugin: PurchasePlugin ->
                    plugin.customizationOptions.withPurchaseStats = !brand
                    // Purchase stats and the scan button both follow !brand, so they always appear
                    // together. A branded build hides both, and a non-branded build shows both.
                    plugin.customizationOptions.withScanButton = !brand
                },
            PushNotificationPlugin
                .also { plugin: PushNotificationPlugin ->
                    //не разворачиваем digest-уведомление при нажатии
                    plugin.customizationOptions.digestMessageHandlerEnabled = false
                },
            QueueListPlugin
                .also { it: QueueListPlugin ->
                    //запрещаем избранное в бренде
                    it.customizationOptions.favoriteEnabled = !brand
                },
            ReferralCardDetailsPlugin
                .also { plugin: ReferralCardDetailsPlugin ->
                    //показываем кнопки чтения правил только не в брендинге
                    plugin.customizationOptions.needToRequestUserAgreement = !brand
                },
            ReferralDetailsPlugin,
            ReferralSharePlugin,
            ReviewCreatorPlugin,
            ReviewListPlugin,
            ReviewDetailsPlugin,
            ReviewImplPlugin,
            ReviewPlugin
                .also { plugin: ReviewPlugin ->
                    //Критерий показа оценки приложения в Google Play - 3 хорошие оценки заказов
                    plugin.customizationOptions.trigger = OrTrigger(
                        CountTrigger(SabyClientsGoogleReviewTrigger.GOOD_RATING_ORDER_REVIEW, 3)
                    )
                },
            ReviewPurchasePlugin,
            RecipientSelectionPlugin,
            RichTextPlugin,
            StoragePlugin,
            SabyClientsAuthPlugin
                .also { plugin: SabyClientsAuthPlugin ->
                    plugin.customizationOptions.crashlyticsEnabled = true
                    // The consent config comes straight from the constructor and is passed on
                    // unchanged. Crashlytics on the line above is always true, whatever the
                    // constructor received.
                    plugin.customizationOptions.consentConfig = authConsentConfig
                    // The VK sign-in flag from the constructor goes through as it is. It is
                    // independent of brand, so a branded build can still show or hide VK sign-in.
                    plugin.customizationOptions.vkVisible = vkVisible
                    // Here brand is forwarded unchanged. Most other plugins in this list instead
                    // receive !brand, so a change to brand semantics has to check both kinds of
                    // use.
                    plugin.customizationOptions.brand = brand
                },
            SettingsScreenPlugin,
            SocnetCommentPlugin,
            TableBookingPlugin,
            ToolbarPlugin,
            UserCertificatesPlugin,
            UtilsPlugin
                .also { it: UtilsPlugin ->
                    //передаем название приложения
                    it.customizationOptions.appName = appName
                },
            VideoCallPlugin
                .also { it: VideoCallPlugin ->
                    it.customizationOptions.configuration = VideoCallFeatureConfiguration.SABYGET
                    // launcherIcon carries @DrawableRes, so the value is a drawable resource id,
                    // not an image. The same icon the caller supplies for the launcher is reused
                    // for background calls.
                    it.customizationOptions.backgroundCallIcon = launcherIcon
                },
            ViperPlugin,
            VersionCheckerPlugin,
            VerificationPlugin,
            ComplainServicePlugin,
            ViewerPlugin,
            WebViewerPlugin,
            WebViewPlugin,
            AdvertisingPlugin,
            ru.obnera.domain.obnera_domain_purchase.PurchasePlugin,
            ru.evlaria.review.domain.ReviewPlugin
                .also {
                    // This is the review plugin from the other package, a different class from the
                    // ReviewPlugin registered earlier with the count trigger. Here ignoreGroupUuid
                    // is true only in non-branded builds.
                    it.customizationOptions.ignoreGroupUuid = !brand
                },
            BeautyMasterDateTimePlugin,
            QueueDomainPlugin,
            CatalogCollectionPlugin,
            CertificatePlugin,
            ChatUnreadCounterPlugin,
            CityPlugin,
            ChipsMenuPlugin,
            CompanyPlugin,
            CompanyGalleryPlugin,
            CompanyMapPlugin,
            CurrentOrderPlugin,
            DiscountCardPlugin,
            ru.evlaria.user_payment.domain.payment.PaymentPlugin,
            FavoriteCompaniesPlugin,
            GeolocationAddressPlugin,
            HallBookingPlugin,
            ImagePlugin,
            OrderPlugin,
            OrderFromTablePlugin,
            ReferralPlugin,
            PromocodePlugin,
            PaymentCardPlugin,
            ru.gardetra.sbis.cart_domain.CartPlugin,
            UserSettingsPlugin,
            MenuPlugin,
            CRMConversationPlugin,
            MessageViewPlugin
                .also { plugin: MessageViewPlugin ->
                    plugin.customizationOptions.needUseDefaultTheme = true
                },
            SupportChannelListPlugin
                .also {
                    //не регистрируем подписку на пуши
                    it.customizationOptions.needRegistryPushSubscription = false
                },
            ManageFeaturePlugin,
            SbisFilesPickerPlugin,
            ru.gardetra.sbis.design.gallery.impl.GalleryPlugin,
        )

        // The caller's plugins go in through a second call, this time with a List rather than
        // vararg arguments, after the whole fixed list above. The list is passed as received, with
        // no options set on its items here.
        pluginManager.registerPlugins(appPlugins)
        // The base implementation runs last, after both registration calls. At that point the
        // manager already holds this class's fixed plugins and the caller's appPlugins.
        super.registerPlugins(context, pluginManager)
    }

}
