// Stands in for Tencent MMKV, whose native library does not load on the JVM: a small key-value
// store with only the members the app calls. Each store lives in memory and is written in full to
// one file under <filesDir>/mmkv on every change; it is read back from there when first used after
// initialize(), as a new process would.
package com.tencent.mmkv

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class MMKV private constructor(private val id: String) {

    @Suppress("UNCHECKED_CAST")
    private fun values(): HashMap<String, Any> = synchronized(loaded) {
        loaded.getOrPut(id) {
            val file = file()
            if (file.exists()) ObjectInputStream(file.inputStream()).use { it.readObject() as HashMap<String, Any> }
            else HashMap<String, Any>()
        }
    }

    private fun file() = File(rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first."), id)

    private fun put(key: String, value: Any?): Boolean = synchronized(loaded) {
        val values = values()
        if (value == null) values.remove(key) else values[key] = value
        save(values)
    }

    private fun save(values: HashMap<String, Any>): Boolean {
        val file = file()
        file.parentFile?.mkdirs()
        // Each change rewrites the whole map with Java serialization, a format MMKV's own files do
        // not use, so neither can read the other's.
        ObjectOutputStream(file.outputStream()).use { it.writeObject(values) }
        return true
    }

    private inline fun <reified T> get(key: String, defaultValue: T): T = synchronized(loaded) { values()[key] as? T ?: defaultValue }

    fun encode(key: String, value: Boolean) = put(key, value)
    fun encode(key: String, value: Int) = put(key, value)
    fun encode(key: String, value: Long) = put(key, value)
    fun encode(key: String, value: Float) = put(key, value)
    fun encode(key: String, value: Double) = put(key, value)
    fun encode(key: String, value: String?) = put(key, value)
    fun encode(key: String, value: ByteArray?) = put(key, value)
    fun encode(key: String, value: Set<String?>?) = put(key, value?.let { HashSet(it) })

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return put(key, null)
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return put(key, parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    fun decodeBool(key: String, defaultValue: Boolean) = get(key, defaultValue)
    fun decodeInt(key: String) = get(key, 0)
    fun decodeInt(key: String, defaultValue: Int) = get(key, defaultValue)
    fun decodeLong(key: String, defaultValue: Long) = get(key, defaultValue)
    fun decodeFloat(key: String, defaultValue: Float) = get(key, defaultValue)
    fun decodeDouble(key: String, defaultValue: Double) = get(key, defaultValue)
    fun decodeString(key: String, defaultValue: String?): String? = get(key, defaultValue)
    fun decodeBytes(key: String, defaultValue: ByteArray?): ByteArray? = get(key, defaultValue)

    @Suppress("UNCHECKED_CAST")
    fun decodeStringSet(key: String, defaultValue: Set<String?>?): Set<String?>? =
        (get<HashSet<*>?>(key, null) as Set<String?>?) ?: defaultValue

    /** Reads the value back through the class's CREATOR; a class without one reads as null. */
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = get<ByteArray?>(key, null) ?: return null
        @Suppress("UNCHECKED_CAST")
        val creator = try {
            tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
        } catch (e: NoSuchFieldException) {
            return null
        }
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    fun clearAll() {
        synchronized(loaded) {
            values().clear()
            save(values())
        }
    }

    companion object {
        const val SINGLE_PROCESS_MODE = 1
        const val MULTI_PROCESS_MODE = 2

        private var rootDir: File? = null
        private val loaded = HashMap<String, HashMap<String, Any>>()

        /** Sets the folder of the stores and forgets what was read, so each store is read from its file again. */
        @JvmStatic
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv")
            synchronized(loaded) {
                rootDir = dir
                loaded.clear()
            }
            return dir.path
        }

        @JvmStatic
        fun defaultMMKV(mode: Int, cryptKey: String?): MMKV = MMKV("mmkv.default")

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV = MMKV(mmapID)
    }
}
