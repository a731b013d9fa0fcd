/*
 * Keeps a shopping cart that maps item UUIDs to counts, saved in SharedPreferences as one JSON
 * string. The map is held in memory and loaded from the stored string the first time any method
 * touches it. Every change writes the whole map back. Reads return RxJava Singles that use the
 * in-memory map.
 */
package ru.gardetra.sbis.catalog_screens.domain

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.util.UUID
import ru.gardetra.sbis.catalog_common.data.items.CatalogDataService
import ru.gardetra.sbis.catalog_common.data.items.CatalogMapper
import ru.gardetra.sbis.catalog_decl.catalog.CatalogCartDataService
import ru.gardetra.sbis.catalog_decl.catalog.CatalogCartNomenclatureData
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData

class CatalogCartDataServiceImpl(
    context: Context,
    private val catalogDataService: CatalogDataService
) : CatalogCartDataService {

    companion object {
        private const val CART_KEY = "CATALOG_CART"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(CART_KEY, Context.MODE_PRIVATE)

    /**
     * Loaded on first access only; after that, this map is the source of truth and the stored
     * string just mirrors it.
     */
    private val cart by lazy { loadCart() }

    override fun getCart(): Single<Map<UUID, Int>> {
        return Single.fromCallable {
            cart
        }
    }

    override fun loadNomenclatureOfCart(): Single<List<CatalogCartNomenclatureData>> {
        return Single.fromCallable {
            val result = mutableListOf<CatalogCartNomenclatureData>()
            // Iterates in insertion order; ids that read() cannot find are skipped and stay in the
            // cart.
            for (nomenclatureUUID in cart.keys) {
                val nomenclature = catalogDataService.read(nomenclatureUUID)
                if (nomenclature != null) {
                    // The count is looked up by the id of the read record, with 0 if that id is
                    // absent.
                    result.add(
                        CatalogCartNomenclatureData(
                            CatalogMapper.convert(nomenclature),
                            cart[nomenclature.id] ?: 0
                        )
                    )
                }
            }
            result
        }
    }

    override fun setItem(nomenclatureItem: CatalogItemData, count: Int): Boolean {
        // Zero deletes the entry; any other count, negatives included, is stored as given.
        if (count == 0) {
            cart.remove(nomenclatureItem.uuid)
        } else
            cart[nomenclatureItem.uuid] = count

        saveCart(cart)
        // Reports success on every call.
        return true
    }

    override fun removeItemsByUUID(itemsUUID: List<UUID>) {
        for (id in itemsUUID) {
            cart.remove(id)
        }
        saveCart(cart)
    }

    override fun clear() {
        sharedPreferences.edit().remove(CART_KEY).apply()
        // If the map was never loaded, this first access reads the key that was just removed and
        // starts from an empty map.
        cart.clear()
    }

    private fun loadCart(): LinkedHashMap<UUID, Int> {
        val cart = sharedPreferences.getString(CART_KEY, null)?.let {
            // The TypeToken keeps the UUID key and Int value types, which erasure would otherwise
            // lose.
            GsonBuilder().create().fromJson<LinkedHashMap<UUID, Int>>(
                it,
                object : TypeToken<LinkedHashMap<UUID, Int>>() {}.type
            )
        }
        return cart ?: LinkedHashMap()
    }

    private fun saveCart(cart: LinkedHashMap<UUID, Int>) {
        sharedPreferences.edit().putString(CART_KEY, GsonBuilder().create().toJson(cart)).apply()
    }

}
