package ru.gardetra.sbis.person_decl.motivation.cadres

import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Кадровая фича.
 */
interface CadresFeature : Feature {

    /**
     * Экран трудовой книжки сотрудника [personCardId].
     *
     * @param name имя сотрудника.
     * @param department подразделение.
     * @param imageUrl фото сотрудника.
     */
    fun createRecordBookFragment(personCardId: UUID, name: String, department: String?, imageUrl: String?): Fragment
}
