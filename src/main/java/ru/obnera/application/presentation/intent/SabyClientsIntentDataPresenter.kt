package ru.obnera.application.presentation.intent

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.UUID
import ru.evlaria.clients.common.generated.QrType
import ru.gardetra.sbis.barcode_decl.barcodereader.ManualInputStrategy
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.design.navigation.view.model.NavigationItem
import ru.gardetra.sbis.login.obnera.auth.util.autotest.AutotestIntentHandler
import ru.gardetra.sbis.network_native.httpclient.Server
import ru.gardetra.sbis.news.push.NewsContentCategory
import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.pushnotification.center.PushCenter
import ru.gardetra.sbis.pushnotification.contract.PushCancelContract
import ru.gardetra.sbis.toolbox_decl.linkopener.LinkPreview
import ru.gardetra.sbis.toolbox_decl.linkopener.OpenLinkController
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.sbis.viper.helper.FragmentResultDelegateContract
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface
import ru.gardetra.sbis.viper.informer.InformerData
import ru.gardetra.sbis.viper.informer.InformerType
import ru.obnera.models.model.order_from_table.TableQrInfo
import ru.obnera.push.subscriber.controller.model.chat.ChatTransferModel
import timber.log.Timber

/**
 * Презентер главного экрана приложения: разбирает интенты и ссылки (в том числе отсканированные)
 * и передаёт их наследнику по типу ссылки, следит за входом и выходом, запрашивает вход для вкладок.
 *
 * Параметры ссылки берутся из её query: [PARAM_COMPANY], [PARAM_ALIAS], [PARAM_REFEREE],
 * [PARAM_CODE], [PARAM_HALL], [PARAM_TABLE]. Пуши чата ([PUSH_CHAT_UUID], [PUSH_MESSAGE_UUID]),
 * новостей (UUID новости - [PushCancelContract.DOCUMENT_UUID_KEY]) и реферальной программы
 * (компания - [PARAM_COMPANY]), пришедшие при открытом экране, обрабатывает он сам.
 */
abstract class SabyClientsIntentDataPresenter<I : SabyClientsMainInteractor, T : NavigationItem, R : SabyClientsMainRouter, V : SabyClientsMainViewContract.View<T>>(
    private val interactor: I,
    private val router: RouterProxy<R>,
    private val pushCenter: PushCenter,
    private val autotestIntentHandler: AutotestIntentHandler,
    private val openLinkController: OpenLinkController,
    private val globalInformerInterface: GlobalInformerInterface,
    private val resourceProvider: ResourceProvider
) : SabyClientsMainViewContract.Presenter<T, V> {

    /** Подписки на время жизни презентера. */
    protected val disposer = CompositeDisposable()
    private val viewDisposer = CompositeDisposable()

    /** Прикреплённая view. */
    protected var mView: V? = null
        private set

    private var activityReference: WeakReference<FragmentActivity>? = null
    private var delegateView: FragmentResultDelegateContract.View? = null
    private var authRequestTab: T? = null

    /** Активити, последним интентом которой открыт экран. */
    protected val activity: FragmentActivity?
        get() = activityReference?.get()

    /** Ссылка из интента; передаётся новой активити при пересоздании. */
    protected var linkPreview: LinkPreview? = null

    /** Интент автотестов; передаётся новой активити при пересоздании. */
    protected var autotestIntent: Intent? = null

    /** @SelfDocumented */
    fun getView(): V? = mView

    override fun attachView(view: V) {
        mView = view
        // вход и выход меняют состав вкладок
        viewDisposer += interactor.getLoginEventsObservable().subscribe { initNavPanels() }
        viewDisposer += interactor.getCoderReaderEventSubject().subscribe(::processScannedCode)
        // пуши, пришедшие при открытом экране, обрабатывает экран вместо показа уведомления
        onPush(PushType.SABYGET_CHAT_MESSAGE) { data ->
            data[PUSH_CHAT_UUID]?.let { chat ->
                onChatMessagePushEvent(listOf(ChatTransferModel(UUID.fromString(chat), data[PUSH_MESSAGE_UUID]?.let(UUID::fromString))))
            }
        }
        onPush(PushType.SABYGET_NEWS) { data ->
            onNewsPushEvent(NewsContentCategory(data[PushCancelContract.DOCUMENT_UUID_KEY]?.let(UUID::fromString)))
        }
        onPush(PushType.SABYGET_REFERRAL) { data -> data[PARAM_COMPANY]?.let { onReferralPushEvent(UUID.fromString(it)) } }
    }

    override fun detachView() {
        PUSH_TYPES.forEach(pushCenter::unregisterActionController)
        viewDisposer.clear()
        mView = null
    }

    /** Обрабатывать пуши типа [type] на главном потоке: [action] получает данные пуша. */
    private fun onPush(type: PushType, action: (Map<String, String>) -> Unit) =
        pushCenter.registerActionController(type) { message ->
            AndroidSchedulers.mainThread().scheduleDirect { action(message.data) }
        }

    override fun onDestroy() {
        viewDisposer.dispose()
        disposer.dispose()
    }

    override fun attachDelegateView(view: FragmentResultDelegateContract.View) {
        delegateView = view
    }

    override fun detachDelegateView() {
        delegateView = null
    }

    override fun onStartIntent(activity: FragmentActivity) {
        activityReference = WeakReference(activity)
    }

    override fun onNewIntent(intent: Intent, activity: FragmentActivity) {
        activityReference = WeakReference(activity)
    }

    override fun isAuthorized(): Boolean = interactor.isAuthorized()

    override fun requestAuthorizationPanel(tab: T) {
        authRequestTab = tab
        router.execute { showAuthorizationPanel() }
    }

    override fun refreshPage() = onRefreshClick()

    /** Вкладка, для которой запрошен вход; null, если вход не запрашивался. */
    fun getTabInvokedAuth(): T? = authRequestTab

    /** @SelfDocumented */
    fun setTabInvokedAuth(tab: T?) {
        authRequestTab = tab
    }

    /**
     * После входа или выхода: открыть вкладку, для которой запрашивался вход, а если вход начат с
     * профиля или это выход ([isAuthOrLogout]) - вкладку по умолчанию.
     */
    open fun requireChangeScreenAfterLoginEvent() {
        val tab = authRequestTab ?: return
        val toDefault = isAuthOrLogout()
        authRequestTab = null
        if (!changeScreenAfterLoginEventNeeded(tab)) return
        getView()?.let { it.setSelectedNavTab(if (toDefault) it.defaultNavTab else tab) }
    }

    /**
     * Разобрать интент: автотесты, ссылка (по её типу) или прочие данные ([processAnotherLink]).
     */
    protected fun precheckIntentData(intent: Intent) {
        if (autotestIntentHandler.isAutotestIntent(intent)) {
            processAutoTests(intent)
            return
        }
        val url = intent.dataString ?: return processAnotherLink(intent)
        processUrl(url, intent) { processAnotherLink(intent) }
    }

    /** Интент автотестов: запомнить его и после входа тестовой учётной записи вызвать [runAfterAutotestsAuthorization]. */
    open fun processAutoTests(intent: Intent) {
        autotestIntent = intent
        disposer += autotestIntentHandler.handle(intent)
            .subscribe({ runAfterAutotestsAuthorization() }, { Timber.w(it) })
    }

    /** Открыть ссылку из интента. */
    protected fun processOpenLink(intent: Intent) {
        intent.dataString?.let(openLinkController::openLink)
    }

    /** Открыть ссылку [preview], пришедшую в параметрах интента. */
    protected fun processLoadingRoutingData(preview: LinkPreview) {
        linkPreview = preview
        openLinkController.openLink(preview.href)
    }

    /** Выполнить [action], если интент [activity] несёт ссылку. */
    protected fun checkDeepLinkExistence(activity: FragmentActivity, action: () -> Unit) {
        if (activity.intent?.data != null) action()
    }

    /** Открыть сканер кодов. */
    protected fun toReceiptScan(isFromOrderFlow: Boolean, manualInputStrategy: ManualInputStrategy) {
        router.execute { showCodeReader(isFromOrderFlow, manualInputStrategy) }
    }

    /** Выбран ли другой стенд, чем текущий. */
    protected fun isHostChanged(host: String): Boolean = Server.getInstance().host != Server.Host.fromName(host)

    /** Переключиться на стенд [host]. */
    protected fun requestChangeHost(host: String) = changeHost(host)

    /** Показать сообщение об отсутствии сети. */
    protected fun showNetworkErrorInformer() = globalInformerInterface.showNetworkErrorInformer()

    /** Показать сообщение об ошибке [message]. */
    protected fun showErrorInformer(@StringRes message: Int) =
        globalInformerInterface.showGlobalInformer(InformerData(InformerType.FAILURE, resourceProvider.getString(message)))

    /** Пуш сообщения чата: убрать уведомления чата. */
    open fun onChatMessagePushEvent(data: List<ChatTransferModel>) = pushCenter.cancelAll(PushType.SABYGET_CHAT_MESSAGE)

    /** Пуш новости: открыть новости. */
    open fun onNewsPushEvent(data: NewsContentCategory) = setNewsTab()

    private fun processScannedCode(code: String) {
        processUrl(code, null) { type ->
            if (type == QrType.RECEIPT) {
                disposer += interactor.addByReceipt(code).subscribe({ setPurchaseTab() }, { showScanFormatError() })
            } else {
                showScanError()
            }
        }
    }

    /** Разобрать ссылку [url] из интента [intent]; ссылки без своего обработчика передаются в [other]. */
    private fun processUrl(url: String, intent: Intent?, other: (QrType) -> Unit) {
        val uri = Uri.parse(url)
        val params = HashMap<String, String>()
        if (uri.isHierarchical) uri.queryParameterNames.forEach { params[it] = uri.getQueryParameter(it).orEmpty() }
        disposer += interactor.parseUrlType(url).subscribe({ type ->
            when (type) {
                QrType.MAIN -> processMainType()
                QrType.COMPANY -> processCompanyType(params.uuid(PARAM_COMPANY), params[PARAM_ALIAS].orEmpty())
                QrType.REFEREE ->
                    processRefereeType(params.uuid(PARAM_COMPANY), params[PARAM_ALIAS].orEmpty(), params.uuid(PARAM_REFEREE))
                QrType.TABLE -> processQrTableType(
                    params,
                    params.uuid(PARAM_COMPANY),
                    params.uuid(PARAM_CODE),
                    params[PARAM_HALL]?.toIntOrNull() ?: 0,
                    params[PARAM_TABLE]?.toIntOrNull() ?: 0
                )
                QrType.TABLE_CODE -> disposer += interactor.getTableInfoByQr(params.uuid(PARAM_CODE))
                    .subscribe({ toCorrectScreen(params.uuid(PARAM_CODE), it) }, { showScanError() })
                QrType.CATEGORY -> processCategory(params)
                QrType.CITY -> params[PARAM_ALIAS]?.let { setCityByAlias(it) { processCityType(params) } }
                    ?: processCityType(params)
                QrType.PAGE -> processPageLinkType()
                QrType.SPP -> intent?.let(::processIdSpp) ?: other(type)
                QrType.GO_LINK -> disposer += interactor.getGoLinkParams(url)
                    .subscribe({ processUrl(it.url, intent, other) }, { other(type) })
                else -> other(type)
            }
        }, {
            Timber.w(it)
            other(QrType.UNKNOWN)
        })
    }

    private fun Map<String, String>.uuid(key: String): UUID = UUIDUtils.validateUuid(get(key))

    /** Ссылка на главный экран. */
    abstract fun processMainType()

    /** Ссылка на компанию. */
    abstract fun processCompanyType(companyUuid: UUID, companyAlias: String)

    /** Ссылка на СПП компании. */
    abstract fun processIdSpp(intent: Intent)

    /** QR-код стола заведения. */
    abstract fun processQrTableType(params: HashMap<String, String>, companyUuid: UUID, codeUuid: UUID, hallId: Int, tableId: Int)

    /** Ссылка на категорию каталога. */
    abstract fun processCategory(params: HashMap<String, String>)

    /** Выбрать город по псевдониму [alias], затем выполнить [actionOnSuccess]. */
    abstract fun setCityByAlias(alias: String, actionOnSuccess: () -> Unit)

    /** Ссылка на город. */
    abstract fun processCityType(params: HashMap<String, String>)

    /** Открыть новости. */
    abstract fun setNewsTab()

    /** Вход автотестов выполнен. */
    abstract fun runAfterAutotestsAuthorization()

    /** Ссылка на страницу приложения. */
    abstract fun processPageLinkType()

    /** Реферальная ссылка компании. */
    abstract fun processRefereeType(companyUuid: UUID, codeAlias: String, refereeUuid: UUID)

    /** Интент без ссылки своего типа. */
    abstract fun processAnotherLink(intent: Intent)

    /** Построить вкладки для текущего состояния входа. */
    abstract fun initNavPanels()

    /** Пуш реферальной программы компании [companyUuid]. */
    abstract fun onReferralPushEvent(companyUuid: UUID)

    /** Выбрать главную вкладку. */
    abstract fun setMainTab()

    /** Выбрать вкладку покупок. */
    abstract fun setPurchaseTab()

    /** Переключиться на стенд с именем [hostString]. */
    abstract fun changeHost(hostString: String)

    /** Код не распознан. */
    abstract fun showScanError()

    /** Код неверного формата. */
    abstract fun showScanFormatError()

    /** Открыть заказ со стола [tableUuid]. */
    abstract fun toCorrectScreen(tableUuid: UUID, tabeQrInfo: TableQrInfo)

    /** Переходить ли на вкладку [tab] после входа или выхода. */
    abstract fun changeScreenAfterLoginEventNeeded(tab: T?): Boolean

    /** Выход, либо вход, начатый с профиля. */
    abstract fun isAuthOrLogout(): Boolean

    /** Запомнить СПП бренда, затем выполнить [actionOnSuccess]. */
    abstract fun updateIdSpp(actionOnSuccess: () -> Unit)

    /** Пересоздать активити. */
    abstract fun recreateActivity()

    companion object {
        /** UUID компании в ссылке. */
        const val PARAM_COMPANY = "company"

        /** Псевдоним компании, кода или города в ссылке. */
        const val PARAM_ALIAS = "alias"

        /** UUID пригласившего в реферальной ссылке. */
        const val PARAM_REFEREE = "referee"

        /** UUID QR-кода стола. */
        const val PARAM_CODE = "code"

        /** Зал стола. */
        const val PARAM_HALL = "hall"

        /** Стол. */
        const val PARAM_TABLE = "table"

        /** UUID чата в данных пуша сообщения. */
        const val PUSH_CHAT_UUID = "chat_uuid"

        /** UUID сообщения в данных пуша сообщения. */
        const val PUSH_MESSAGE_UUID = "message_uuid"

        /** Пуши, которые обрабатывает открытый экран. */
        private val PUSH_TYPES = listOf(PushType.SABYGET_CHAT_MESSAGE, PushType.SABYGET_NEWS, PushType.SABYGET_REFERRAL)
    }
}
