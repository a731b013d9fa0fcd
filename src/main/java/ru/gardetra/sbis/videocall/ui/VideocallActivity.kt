/*
 * Runs the video call screen. On creation it sets up the window: screen-on and lock-screen flags,
 * cutout mode, and a portrait lock on phones unless fullscreen is active. It then attaches the
 * call fragment and, if the shared WebRtcClient reports a parallel call, a parallel call fragment
 * on top; onNewIntent repeats this fragment step. onStart resumes the client only for a user
 * launch with no pending power-button handling, and otherwise closes the task. Outside
 * configuration changes, onStop restores the exception handler, starts the foreground service for
 * an active call and shows the overlay or requests overlay permission.
 */
package ru.gardetra.sbis.videocall.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi

import java.util.UUID

import ru.gardetra.sbis.base_components.TrackingActivity
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.common.util.DeviceConfigurationUtils
import ru.gardetra.sbis.design.container.locator.ScreenHorizontalLocator
import ru.gardetra.sbis.design.container.locator.ScreenVerticalLocator
import ru.gardetra.sbis.design.container.locator.VerticalAlignment
import ru.gardetra.sbis.design.swipeback.SwipeBackLayout
import ru.gardetra.sbis.videocall.R
import ru.gardetra.sbis.videocall.VideoCallPlugin
import ru.gardetra.sbis.videocall.data.CallState
import ru.gardetra.sbis.videocall.data.WebRtcClient
import ru.gardetra.sbis.videocall.ui.parallel.showParallelCallFragment

import timber.log.Timber

/**
 * Экран видеозвонка.
 *
 * @see VideocallFragment
 */
internal class VideocallActivity : TrackingActivity() {

    /**
     * Process-wide client. Every call check here reads it: call state, fullscreen, parallel call
     * and power-button mode. The activity keeps no call state of its own.
     */
    private val client: WebRtcClient by lazy { WebRtcClient.INSTANCE }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity starts. The result code does not say whether overlay permission was granted, so
     * it is checked again on return.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    val overlayPermissionActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (Utils.isManageOverlayPermissionGranted(this)) {
            showOverlayView()
        }
    }

    override fun isNeedTrack(): Boolean = false

    override fun swipeBackEnabled(): Boolean = true

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this activity's lifecycle. The activity finishes only when neither the parallel
        // call fragment, the back stack nor the top fragment consumed the press.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!performChildBackPress()) {
                    finish()
                }
            }
        })
        // на смартфоне ориентация зафиксирована портретной, пока нет активного полноэкранного режима
        if (!physicallyIsTablet) requestedOrientation =
            if (client.hasActiveFullscreenMode()) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        configureWindow()

        setContentView(R.layout.videocall_activity)

        // Needs video_call_fragment_container from the layout, so it must come after
        // setContentView.
        openFragments()

        // A drag counts only when it starts at the top edge, and the completed swipe ends in
        // onViewGoneBySwipe.
        setDragDirectMode(SwipeBackLayout.DragDirectMode.EDGE)
        setDragEdge(SwipeBackLayout.DragEdge.TOP)
    }

    @Suppress("DEPRECATION", "SameParameterValue")
    private fun configureWindow() {
        // In power-button mode none of the screen-on or lock-screen flags are set, and onStart
        // then closes the task anyway.
        if (client.shouldProcessOnPwrButtonClick().not()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            // O_MR1 added setShowWhenLocked and setTurnScreenOn, so older versions get the
            // equivalent window flags instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true)
                setTurnScreenOn(true)
            } else {
                @Suppress("DEPRECATION")
                window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // контент отображается и в области выреза экрана по коротким краям
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    /**
     * Evaluated on every access, not cached.
     */
    private val physicallyIsTablet get() = DeviceConfigurationUtils.isTablet(this)

    override fun onViewGoneBySwipe() {
        // A finished swipe takes the same path as Back. It may therefore only close the parallel
        // call fragment or pop the back stack, without finishing the activity.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Fragments are re-synced against the client's current state: the call fragment is added
        // only if missing, and the parallel one is shown or removed. setIntent is not called, so
        // isLaunchedByUser keeps reading the intent the activity was created with.
        openFragments()
    }

    override fun onStart() {
        super.onStart()
        // Example: with no initiated-by-user extra and power-button mode off, the handler is
        // installed and the client resumed. With the extra set to false, the task is closed.
        if (isLaunchedByUser() && !client.shouldProcessOnPwrButtonClick()) {
            // Installed on every start and undone in onStop through
            // restoreOriginalUncaughtExceptionHandler, so the two calls form a pair per start/stop
            // cycle.
            client.registerCustomUncaughtExceptionHandler()
            client.onResume()
        } else {
            // Либо запущено не пользователем, либо ожидается обработка нажатия кнопки питания
            finishAndRemoveTask()
        }
    }

    override fun onStop() {
        super.onStop()

        // A stop caused by rotation is followed at once by recreation. Returning early keeps a
        // transient stop from starting the service, the overlay or the permission request.
        if (isChangingConfigurations) {
           // ничего не делаем потому что попали сюда из-за смены конфигурации
            return
        }

        client.restoreOriginalUncaughtExceptionHandler()
        startForegroundCallService()
        // Unsubscribes only on the path onStart closes: finishing, in power-button mode, and not
        // launched by the user.
        if (isFinishing && client.shouldProcessOnPwrButtonClick() && !isLaunchedByUser()) {
            client.unsubscribeFromPwrBtnClick()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Each time the window regains focus the navigation bar is hidden again, since it may
            // have been revealed in between.
            hideSystemUI()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Puts the bars back to their normal state as the screen goes away.
        showSystemUI()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val action = event!!.action
        val keyCode = event.keyCode
        // обрабатываем нажатие 'громкость вниз'
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && action == KeyEvent.ACTION_UP
            && client.callState === CallState.INCOMING_SHOW_NOTIFICATION) {
            // Only the key-up is consumed, which stops the ringing of an incoming call shown as a
            // notification. The key-down still reaches super.
            client.stopSoundNotification()
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * Скрывает панель навигации, оставляя видимой строку состояния.
     */
    @Suppress("DEPRECATION")
    private fun Activity.hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On R and newer the content stays inside the system bar insets here; showSystemUI
            // sets this back to false.
            window.setDecorFitsSystemWindows(true)
            val controller = window.insetsController
            if (controller != null) {
                // A swipe reveals the hidden navigation bar only temporarily.
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                window.navigationBarColor = getColor(ru.gardetra.sbis.design.R.color.palette_color_transparent)
                controller.hide(WindowInsets.Type.navigationBars())
                controller.show(WindowInsets.Type.statusBars())
            }
        } else {
            // Before R, sticky immersive flags hide the navigation bar and let it reappear briefly
            // on swipe.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    private fun showSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            val controller = window.insetsController
            controller?.show(WindowInsets.Type.navigationBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * Определяет, запущен ли экран пользователем.
     *
     * return true - признак запуска пользователем отсутствует в интенте или равен true
     * return false - признак запуска пользователем равен false
     */
    private fun isLaunchedByUser(): Boolean {
        // Example: extra absent → true from the first operand; extra true → true; extra false →
        // false.
        return intent.hasExtra("ru.example.clients.brand.samplebrand.VIDEO_CALL_ACTIVITY.initiated_by_user").not() ||
                intent.getBooleanExtra("ru.example.clients.brand.samplebrand.VIDEO_CALL_ACTIVITY.initiated_by_user", true)
    }

    /**
     * Открывает фрагменты: [VideocallFragment], [ParallelCallFragment]
     */
    private fun openFragments() {
        // The call fragment goes first so the parallel call fragment can sit above it.
        showCallFragment()
        // A parallel call with a uuid opens its fragment. A missing call or a null uuid removes
        // any fragment left from an earlier state.
        client.parallelCall?.uuid
            ?.run(::showParallelCall)
            ?: removeParallelCallFragment()
    }

    /*
    * Показ канала вызова поверх других приложений в фоновом режиме
    * */
    private fun showOverlayView() {
        // The context can be null; in that case nothing is shown and no error is raised.
        if(Utils.isManageOverlayPermissionGranted(this)) {
            val context = VideoCallPlugin.themedAppContext
            if (context != null) {
                client.showOverlayInBackground(context)
            }
        }
    }

    /**
     * Отображает фрагмент текущего активного канала вызова.
     */
    private fun showCallFragment() {
        val fragmentTag = VideocallFragment::class.java.simpleName
        // Looking up by tag keeps recreation and onNewIntent from adding a second
        // VideocallFragment.
        supportFragmentManager.findFragmentByTag(fragmentTag) ?: run {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.video_call_fragment_container,
                    VideocallFragment.newInstance(),
                    fragmentTag
                )
                .commit()
        }
    }

    /**
     * Открывает дочерний вызов [ParallelCallFragment] поверх фрагмента активного вызова.
     */
    private fun showParallelCall(roomId: UUID) {
        // если фрагмент дочернего вызова уже показан, то дополнительно ничего не открываем
        supportFragmentManager.findFragmentByTag(PARALLEL_CALL_SCREEN_TAG) ?: run {
            // Placement is taken at call time: horizontally by the screen, vertically aligned to
            // the top, with the device type and current orientation passed in.
            showParallelCallFragment(
                roomId = roomId,
                isPhysicalTablet = physicallyIsTablet,
                isLandscape = isLandscape,
                fragmentManager = supportFragmentManager,
                horizontalLocator = ScreenHorizontalLocator(),
                verticalLocator = ScreenVerticalLocator(verticalAlignment = VerticalAlignment.TOP),
                tag = PARALLEL_CALL_SCREEN_TAG,
            )
        }
    }

    /**
     * Закрывает фрагмент дочернего вызова, если он показан.
     */
    private fun removeParallelCallFragment() {
        // Does nothing when no parallel call fragment is attached.
        supportFragmentManager.findFragmentByTag(PARALLEL_CALL_SCREEN_TAG)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Пытается выполнить обработку нажатия системной кнопки Назад в дочерних фрагментах.
     *
     * @return true если нажатие обработано дочерними фрагментами, false иначе.
     */
    private fun performChildBackPress(): Boolean = when {
        // сначала пытаемся закрыть фрагмент дочернего вызова
        supportFragmentManager.findFragmentByTag(PARALLEL_CALL_SCREEN_TAG) != null -> {
            // Closing the parallel call takes priority over the back stack, so one press only
            // removes the overlay fragment.
            removeParallelCallFragment()
            true
        }
        // затем пытаемся убрать из стека возврата фрагменты
        supportFragmentManager.run {
            if (backStackEntryCount > 0) {
                // Pops asynchronously but still counts as handled at once.
                popBackStack()
                true
            } else false
        } -> {
            true
        }
        // затем отдаем нажатие фрагменту, если он это поддерживает
        supportFragmentManager.run {
            // The last fragment in the list is the most recently added. Only a FragmentBackPress
            // fragment gets the press, and its own result decides whether the activity finishes.
            val topFragment = fragments.lastOrNull()
            if (topFragment is FragmentBackPress) {
                return@run topFragment.onBackPressed()
            }
            false
        } -> {
            true
        }
        else -> false
    }

    /**
     * Ориентировать экран в текущий момент в ландшафтном режиме или нет.
     */
    private val isLandscape: Boolean
        get() = resources.getBoolean(ru.gardetra.sbis.common.R.bool.is_landscape)

    @SuppressLint("NewApi")
    private fun startForegroundCallService() {
        // Runs only for an active call state; otherwise stopping leaves the service and overlay
        // untouched.
        if (CallState.isActive(client.callState)) {
            client.startForegroundService()
            if (Utils.isManageOverlayPermissionGranted(this)) {
                showOverlayView()
            } else {
                //Запрашиваем разрешение только в том случае, если это не входящий звонок с уведомлением
                if (client.callState != CallState.INCOMING_SHOW_NOTIFICATION) {
                    // An incoming call shown as a notification does not open the settings screen;
                    // that call gets neither an overlay nor a request.
                    requestManageOverlayPermission()
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestManageOverlayPermission() {
        try {
            // The package: URI opens the overlay permission page for this app in particular.
            val intent =
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName))
            overlayPermissionActivityLauncher.launch(intent)
        } catch (e: Exception) {
            // A failed launch, for example when no activity handles the intent, is logged and not
            // rethrown, so stopping goes on.
            Timber.e(e)
        }
    }

    /**
     * The one tag is shared by showParallelCall, removeParallelCallFragment and
     * performChildBackPress, so all three find the same fragment.
     */
    companion object {
        /**
         * Тег фрагмента для дочерних вызовов.
         */
        private const val PARALLEL_CALL_SCREEN_TAG = "PARALLEL_CALL_SCREEN_TAG"
    }
}
