package ru.gardetra.sbis.modifier_list.contract.internal

import io.reactivex.Observable
import ru.gardetra.sbis.saby_menu.generated.ARCBMenuFrameCommitResult

/** Работа с составом позиции. */
interface ModifierListInteractor {

    /**
     * Изменения состава парами (id действия из R modifier_list, данные): сброс — список строк,
     * замена — пара (индекс, строка), окончание загрузки — пара (код ошибки, сообщение).
     */
    fun actions(): Observable<Pair<Int, Any>>

    /** Добавить единицу модификатора [id]; итог — в [result]. */
    fun increase(id: String, result: ARCBMenuFrameCommitResult)

    /** Убрать единицу модификатора [id]; итог — в [result]. */
    fun decrease(id: String, result: ARCBMenuFrameCommitResult)

    /** Освободить список ядра. */
    fun dispose()
}
