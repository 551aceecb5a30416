package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings store, kept in SharedPreferences; AppContext hands it the
 * application at start.
 */
object SpHelper {
    /**
     * Set by init. Any get or put before init throws UninitializedPropertyAccessException.
     */
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("sp_helper", Context.MODE_PRIVATE)
    }

    fun getInt(key: String, default: Int = 0): Int = sp.getInt(key, default)

    fun getLong(key: String, default: Long = 0L): Long = sp.getLong(key, default)

    fun getBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)

    /**
     * A stored null falls back to default, so callers never get null.
     */
    fun getString(key: String, default: String = ""): String = sp.getString(key, default) ?: default

    /**
     * apply() writes to disk in the background, but a read right after still sees the new value.
     */
    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    /**
     * Stored as the double's raw 64-bit pattern; read it back exactly with
     * Double.fromBits(getLong(key)).
     */
    fun putDouble(key: String, value: Double) = sp.edit().putLong(key, value.toRawBits()).apply()

    /**
     * Float, Short and any other type are stored as their toString text.
     */
    fun put(key: String, value: Any) = when (value) {
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        is Double -> putDouble(key, value)
        else -> putString(key, value.toString())
    }
}
