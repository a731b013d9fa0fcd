package ru.gardetra.sbis.entrypoint_guard.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.gardetra.sbis.entrypoint_guard.EntryPointGuard

/**
 * Activity-точка входа. Наследник строит содержимое в [onCreate] (activity, parent,
 * savedInstanceState) и получает интенты в [onIntent]; их вызывает
 * [EntryPointGuard.activityAssistant], когда приложение готово.
 */
abstract class EntryPointActivity : AppCompatActivity(), EntryPointGuard.EntryPoint {

    private var isEntryReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent = FrameLayout(this)
        setContentView(parent)
        val assistant = EntryPointGuard.activityAssistant
        if (savedInstanceState != null) {
            // Восстановленные фрагменты ищут свои контейнеры сразу, поэтому без ожидания.
            assistant.onRestore(this, parent, savedInstanceState)
            isEntryReady = true
        } else {
            lifecycleScope.launch(Dispatchers.Main.immediate, CoroutineStart.UNDISPATCHED) {
                assistant.onReady(this@EntryPointActivity, parent, null)
                isEntryReady = true
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // До готовности интент только запоминается: его получит onIntent при готовности.
        setIntent(intent)
        if (isEntryReady) onIntent(this, intent)
    }
}
