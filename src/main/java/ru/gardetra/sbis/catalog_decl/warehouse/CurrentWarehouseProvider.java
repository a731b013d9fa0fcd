package ru.gardetra.sbis.catalog_decl.warehouse;

import io.reactivex.Maybe;
import ru.gardetra.sbis.plugin_struct.feature.Feature;

/**
 * Поставщик текущего склада.
 */
public interface CurrentWarehouseProvider extends Feature {

    /**
     * Идентификатор склада по умолчанию; пусто — склад не выбран.
     */
    Maybe<Long> getDefaultWarehouseIdRx();
}
