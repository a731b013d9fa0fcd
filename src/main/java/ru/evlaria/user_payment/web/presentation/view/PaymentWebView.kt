/*
 * Hosts a payment web page and routes each link it opens. Return links fire a callback; mail,
 * phone and payment-app links go to other apps through intents; all other links load in place or
 * open in an external browser. PaymentWebViewClient decides each navigation, re-injects a
 * JavaScript shim after every page load, and lets through SSL certificates that
 * SSLCertificateResolver approves. The page calls window.sendDataToMobile to pass JSON to
 * sendDataToMobile on this view, and replies go back through the page's own postMessage function.
 * Bridge calls arrive off the main thread, so replies and listener calls are moved to the main
 * executor first.
 */
package ru.evlaria.user_payment.web.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.content.Intent.ACTION_SENDTO
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import android.net.http.SslError
import android.util.AttributeSet
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.content.ContextCompat

import org.json.JSONObject

import ru.evlaria.user_payment.model.PaymentCard
import ru.gardetra.sbis.common.util.CommonUtils
import ru.gardetra.sbis.network_native.apiservice.api.certificate.SSLCertificateResolver
import ru.gardetra.sbis.network_native.apiservice.api.certificate.SSLCertificateUtil
import ru.gardetra.sbis.webviewer.DocumentWebView
import ru.gardetra.sbis.webviewer.WebViewRendererDeathListener
import ru.gardetra.sbis.webviewer.utils.WebViewRenderProcessGoneHandler

import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager

import timber.log.Timber

/**
 * WebView оплаты, реализующая javascript api для обмена данными с веб-страницей.
 */
class PaymentWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DocumentWebView(context, attrs, defStyleAttr) {

    /**
     * Флаг, определяющий, требуется ли открывать ссылки, отличные от [initUrl], во внешнем браузере.
     */
    var shouldOpenInnerUrlInWebApp: Boolean = false

    /**
     * Compared by exact string equality with the unmodified clicked URL, so a different scheme,
     * case or trailing slash counts as another link.
     */
    var initUrl: String = ""

    /**
     * Invoked on the WebViewClient callback instead of loading any URL that contains do_back or
     * return_to_shop.
     */
    var onReturnClicked: (() -> Unit)? = null

    /**
     * Invoked on the main thread when the page sends the openScanBankCard action; a scanned card
     * can then be handed back through postBankCard.
     */
    var scanBankCardClickListener: (() -> Unit)? = null

    private val webViewRenderProcessGoneHandler = WebViewRenderProcessGoneHandler()

    /**
     * Built on first use, which is the first SSL error that carries a certificate.
     */
    private val certificateResolver: SSLCertificateResolver by lazy { SSLCertificateResolver() }

    /**
     * Built on first use, which is the first SberPay or SBOL link.
     */
    private val sberbankOnlineManager: SberbankOnlineManager by lazy { SberbankOnlineManager() }

    /**
     * [WebViewClient] для обработки переходов по ссылкам, ошибок SSL и падения рендерера.
     */
    inner class PaymentWebViewClient : WebViewClient() {

        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Every check here and below is a case-insensitive substring test anywhere in the URL,
            // and the first matching branch wins. For example, a URL containing both mailto: and
            // tel: goes to toEmail.
            if (!url.contains(DO_BACK, true) && !url.contains(RETURN_TO_SHOP, true)) {
                when {
                    url.contains(EMAIL_PREFIX, true) -> {
                        toEmail(url)
                    }
                    url.contains(TEL_PREFIX, true) -> {
                        toPhoneDialer(url)
                    }
                    url.contains(NSPK_PREFIX, true) -> {
                        toPay(url.removePrefix(INTENT_PREFIX))
                    }
                    url.contains(YANDEX_PAY, true) -> toPay(url)
                    url.contains(TINKOF_PAY, true) -> toPay(url)
                    url.contains(MIR_PAY, true) -> {
                        toPay(url.removePrefix(MIR_PAY_PREFIX))
                    }
                    url.contains(SBER_PAY, true) || url.contains(SBOL_PAY, true) -> {
                        toSberPay(url)
                    }
                    else -> {
                        if (shouldOpenInnerUrlInWebApp && url != initUrl) {
                            toWebLink(url)
                        } else {
                            view.loadUrl(url.fixHttpPrefix())
                        }
                    }
                }
            } else {
                onReturnClicked?.invoke()
            }
            // Always true, so the WebView never navigates on its own; every in-place load goes
            // through the explicit loadUrl call above.
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Each finished page gets a fresh window object, so the shim that forwards
            // window.sendDataToMobile to the native bridge must be defined again after every load.
            val js = "javascript:window.sendDataToMobile = " +
                    "function(data) { $WEB_APP_INTERFACE_NAME.sendDataToMobile(data); }"
            evaluateJavascript(js, null)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            val certificate = SSLCertificateUtil.X509Certificate(error.certificate)
            if (certificate == null) {
                Timber.w("X509Certificate is null. Unable to check it")
            } else if (certificateResolver.check(certificate)) {
                handler.proceed()
                return
            }
            super.onReceivedSslError(view, handler, error)
        }

        /**
         * Вызывается, когда процесс с рендерером WebView аварийно завершается.
         */
        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean =
            webViewRenderProcessGoneHandler.onWebViewRenderProcessGone(detail)
    }

    override fun createWebViewClient(): WebViewClient {
        // Also registers the client on this view, so a caller does not need a separate
        // setWebViewClient call.
        return PaymentWebViewClient().also {
            setWebViewClient(it)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun init(context: Context) {
        super.init(context)
        settings.builtInZoomControls = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptEnabled = true
        settings.setSupportMultipleWindows(false)
        // Exposes this view to page scripts under that name. Only methods marked with
        // @JavascriptInterface, here sendDataToMobile, can be called from JavaScript.
        addJavascriptInterface(this, WEB_APP_INTERFACE_NAME)
    }

    private fun String.fixHttpPrefix(): String =
        if (startsWith(HTTP_PREFIX)) {
            "$HTTPS_PREFIX${removePrefix(HTTP_PREFIX)}"
        } else {
            this
        }

    private fun String.fixLinkForPSBBank() : String {
        Regex(""".*?(?=#Intent)""").find(this)?.value?.let {
            Regex("""(?<=scheme=).*?(?=;)""").find(this)?.value?.let { scheme ->
                return "$scheme://$it"
            }
        }
        return this
    }

    private fun postMessage(json: JSONObject) {
        // The JSON text goes inside single quotes, so the page's postMessage receives a string,
        // not an object. evaluateJavascript must run on the UI thread.
        val callback = "javascript:postMessage('${json}');"
        evaluateJavascript(callback, null)
    }

    /**
     * Sends scan results with the action didFinishScanBankCard. As with postMessage, the caller
     * must be on the main thread.
     */
    fun postBankCard(card: PaymentCard) {
        val json = JSONObject().apply {
            put(PAYMENT_ACTION, PAYMENT_ACTION_DID_FINISH_SCAN_BANK_CARD)
            put(PAYMENT_CARD_PARAM_NUMBER, card.numberEnd)
            put(PAYMENT_CARD_PARAM_MONTH_UNTIL, card.validMonth)
            put(PAYMENT_CARD_PARAM_YEAR_UNTIL, card.validYear)
            put(PAYMENT_CARD_PARAM_CVV, card.cvv)
        }
        postMessage(json)
    }

    private fun runOnMainThread(action: () -> Unit) {
        ContextCompat.getMainExecutor(context).execute {
            action.invoke()
        }
    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    fun sendDataToMobile(data: String?) {
        // Null data, malformed JSON, a missing action or an unknown action are all ignored without
        // a reply.
        data ?: return
        Log.d("ImageTextAnalyzer", "sendDataToMobile: data = $data")
        runCatching { JSONObject(data).getString(PAYMENT_ACTION) }.getOrNull()?.let {
            when (it) {
                // For example, {"action":"canScanBankCard"} gets the reply
                // {"action":"scanBankCardSupported"}.
                PAYMENT_ACTION_CAN_SCAN_BANK_CARD -> {
                    val json = JSONObject().apply {
                        put(PAYMENT_ACTION, PAYMENT_ACTION_SCAN_BANK_CARD_SUPPORTED)
                    }
                    // JavaScript bridge methods run on a WebView background thread, so both the
                    // reply and the listener call are posted to the main executor.
                    runOnMainThread { postMessage(json) }
                }
                PAYMENT_ACTION_OPEN_SCAN_BANK_CARD -> {
                    runOnMainThread { scanBankCardClickListener?.invoke() }
                }
            }
        }
    }

    override fun setRendererDeathListener(rendererDeathListener: WebViewRendererDeathListener?) {
        // Stores the listener in the handler that onRenderProcessGone consults, so it takes effect
        // for the next renderer crash.
        webViewRenderProcessGoneHandler.rendererDeathListener = rendererDeathListener
    }

    private fun toEmail(email: String) {
        val uri = Uri.parse(email)
        val emailIntent = Intent(ACTION_SENDTO, uri)
        // A chooser with no title lets the user pick the mail app for the mailto URI.
        context.startActivity(Intent.createChooser(emailIntent, null))
    }

    private fun toPay(url: String) {
        // Applies the https rewrite first and then the intent-to-scheme rewrite, so intent-style
        // bank links open as direct scheme URIs.
        val uri = url.fixHttpPrefix().fixLinkForPSBBank()
        val intent = Intent(ACTION_VIEW, Uri.parse(uri))
        context.startActivity(Intent.createChooser(intent, null))
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun toPhoneDialer(phone: String) {
        val intent = Intent(ACTION_DIAL, Uri.parse(phone))
        // Checks first whether any app handles ACTION_DIAL for this URI, so that startActivity
        // does not fail on devices that cannot dial; otherwise a toast is shown.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            val text = ru.gardetra.sbis.common.R.string.common_profile_device_has_no_call_ability
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }

    private fun toSberPay(url: String) {
        // The raw URL is opened only when the SDK reports Sberbank Online as installed; otherwise
        // a toast is shown and nothing launches.
        if (sberbankOnlineManager.isSberbankOnlineInstalled(context)) {
            val action = Intent(ACTION_VIEW, Uri.parse(url))
            context.startActivity(action)
        } else {
            val text = ru.evlaria.user_payment.web.R.string.user_payment_web_sber_pay_disabled
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }

    private fun toWebLink(url: String) {
        CommonUtils.openLinkInBrowser(context, url.fixHttpPrefix())
    }

    companion object {

        /**
         * The *_PREFIX and payment markers are matched as substrings anywhere in the URL. Only
         * INTENT_PREFIX, MIR_PAY_PREFIX and the HTTP prefixes are stripped, and only from the
         * start of the string.
         */
        private const val EMAIL_PREFIX = "mailto:"
        private const val TEL_PREFIX = "tel:"
        private const val INTENT_PREFIX = "intent://"
        private const val NSPK_PREFIX = "nspk"
        private const val YANDEX_PAY = "pay.yandex"
        private const val TINKOF_PAY = "tpay"
        private const val MIR_PAY = "mirpay"
        private const val MIR_PAY_PREFIX = "mirpay://"
        private const val SBER_PAY = "sberpay://invoicing"
        private const val SBOL_PAY = "sbolpay://invoicing"
        private const val DO_BACK = "do_back"
        private const val RETURN_TO_SHOP = "return_to_shop"
        /**
         * One name serves both the bridge registered in init and the shim injected in
         * onPageFinished, so the two must match.
         */
        private const val WEB_APP_INTERFACE_NAME = "PAYMENT_WEB_APP_INTERFACE_NAME"
        private const val HTTP_PREFIX = "http://"
        private const val HTTPS_PREFIX = "https://"

        /**
         * Keys and action values used in the JSON exchanged with the page in both directions.
         */
        private const val PAYMENT_ACTION = "action"
        private const val PAYMENT_ACTION_SCAN_BANK_CARD_SUPPORTED = "scanBankCardSupported"
        private const val PAYMENT_ACTION_OPEN_SCAN_BANK_CARD = "openScanBankCard"
        private const val PAYMENT_ACTION_CAN_SCAN_BANK_CARD = "canScanBankCard"
        private const val PAYMENT_ACTION_DID_FINISH_SCAN_BANK_CARD = "didFinishScanBankCard"
        private const val PAYMENT_CARD_PARAM_NUMBER = "cardNumber"
        private const val PAYMENT_CARD_PARAM_MONTH_UNTIL = "monthUntil"
        private const val PAYMENT_CARD_PARAM_YEAR_UNTIL = "yearUntil"
        private const val PAYMENT_CARD_PARAM_CVV = "ccv"
    }
}
