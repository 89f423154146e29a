/*
 * Serializes objects and lists with three lazily built Gson instances (plain, pretty-printing and
 * date-formatting), parses strings into typed objects, a JsonObject or a JsonArray, checks or
 * reformats JSON text, and reads typed fields from a JsonObject. Most helpers return null for null
 * or empty input and for input they fail to parse, printing the stack trace instead of throwing.
 * The typed field getters all route through getValue, which picks its conversion from the default
 * value's runtime type.
 */
package com.quarovik.basemodel.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * JSON 处理工具类
 */
object JsonUtils {
    
    /**
     * Each Gson is built only on first access, and Kotlin's default lazy mode synchronizes that
     * build, so concurrent first callers share one instance.
     */
    private val defaultGson: Gson by lazy { Gson() }
    private val prettyGson: Gson by lazy { GsonBuilder().setPrettyPrinting().create() }
    /**
     * Only this instance applies the date pattern, and toJson and arrayListToJson select it only
     * when withDate is set and isPretty is not.
     */
    private val dateGson: Gson by lazy { GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create() }
    
    /**
     * 对象转JSON字符串
     * @param obj 对象
     * @param isPretty 是否格式化
     * @param withDate 是否包含日期格式
     * @return JSON字符串
     */
    fun toJson(obj: Any?, isPretty: Boolean = false, withDate: Boolean = false): String {
        if (obj == null) return "null"
        
        // isPretty is checked first, so toJson(obj, isPretty = true, withDate = true) uses
        // prettyGson, and Date fields are not written in the yyyy-MM-dd HH:mm:ss pattern.
        return when {
            isPretty -> prettyGson.toJson(obj)
            withDate -> dateGson.toJson(obj)
            else -> defaultGson.toJson(obj)
        }
    }
    
    /**
     * JSON字符串转对象
     * @param json JSON字符串
     * @param clazz 目标类型
     * @return 对象或null
     */
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        // Empty input returns null without reaching Gson, and a syntax error is printed and also
        // yields null, so a caller sees the same result for both.
        if (json.isNullOrEmpty()) return null
        return try {
            defaultGson.fromJson(json, clazz)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * JSON字符串转对象(支持泛型)
     * @param json JSON字符串
     * @param typeToken TypeToken
     * @return 对象或null
     */
    fun <T> fromJson(json: String?, typeToken: TypeToken<T>): T? {
        // typeToken.type keeps generic arguments, so a TypeToken of List<Item> yields Item
        // elements rather than the generic maps a raw List class would give.
        if (json.isNullOrEmpty()) return null
        return try {
            defaultGson.fromJson(json, typeToken.type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * JSON字符串转对象(支持泛型)
     * @param json JSON字符串
     * @param type 目标类型
     * @return 对象或null
     */
    fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            // The result is returned as T without a runtime check, so a mismatch between type and
            // T shows up only where the caller uses the value.
            defaultGson.fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * JSON字符串转JsonObject
     * @param json JSON字符串
     * @return JsonObject或null
     */
    fun toJsonObject(json: String?): JsonObject? {
        if (json.isNullOrEmpty()) return null
        return try {
            // asJsonObject throws IllegalStateException when the root is not an object, for
            // example "[1,2]". That exception is caught here, so non-object JSON yields null just
            // like malformed text.
            JsonParser.parseString(json).asJsonObject
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * JSON字符串转JsonArray
     * @param json JSON字符串
     * @return JsonArray或null
     */
    fun toJsonArray(json: String?): JsonArray? {
        if (json.isNullOrEmpty()) return null
        return try {
            JsonParser.parseString(json).asJsonArray
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * 验证是否为有效JSON
     * @param json JSON字符串
     * @return 是否有效
     */
    fun isValidJson(json: String?): Boolean {
        if (json.isNullOrEmpty()) return false
        return try {
            // The parsed tree is discarded, and only whether parseString throws decides the
            // result.
            JsonParser.parseString(json)
            true
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * 格式化JSON字符串
     * @param json JSON字符串
     * @return 格式化后的JSON字符串
     */
    fun formatJson(json: String?): String? {
        // Unlike the parse helpers, null or empty input gives an empty string, and text that fails
        // to parse is returned unchanged rather than null.
        if (json.isNullOrEmpty()) return ""
        return try {
            val jsonElement = JsonParser.parseString(json)
            prettyGson.toJson(jsonElement)
        } catch (e: Exception) {
            json
        }
    }
    
    /**
     * 压缩JSON字符串(去除空格换行)
     * @param json JSON字符串
     * @return 压缩后的JSON字符串
     */
    fun compressJson(json: String?): String? {
        if (json.isNullOrEmpty()) return ""
        return try {
            val jsonElement = JsonParser.parseString(json)
            // Re-serializing the parsed tree with the plain Gson drops the whitespace, so { "a" :
            // 1 } becomes {"a":1}.
            defaultGson.toJson(jsonElement)
        } catch (e: Exception) {
            json
        }
    }
    
    /**
     * 安全获取JsonObject中的值
     * 返回类型由默认值的运行时类型决定
     * @param jsonObject JsonObject
     * @param key 键
     * @param defaultValue 默认值
     * @return 值
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(jsonObject: JsonObject?, key: String, defaultValue: T): T {
        if (jsonObject == null) return defaultValue
        return try {
            // A missing key returns the default straight from the function. An explicit JSON null
            // is present, so it reaches the conversion, and the throw from that conversion is
            // caught below, which also returns the default.
            val element = jsonObject.get(key) ?: return defaultValue
            // The branch follows defaultValue's runtime type: getInt(o, "age", 0) with "age":"12"
            // parses the string to 12, while "age":"x" throws NumberFormatException and returns 0.
            // A null default, or an unlisted type such as Short, falls to else and returns the
            // default even when the key is present.
            when (defaultValue) {
                is String -> element.asString as T
                is Int -> element.asInt as T
                is Long -> element.asLong as T
                is Float -> element.asFloat as T
                is Double -> element.asDouble as T
                is Boolean -> element.asBoolean as T
                is JsonObject -> element.asJsonObject as T
                is JsonArray -> element.asJsonArray as T
                else -> defaultValue
            }
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        }
    }
    
    /**
     * 获取String值
     */
    fun getString(jsonObject: JsonObject?, key: String, defaultValue: String = ""): String {
        return getValue(jsonObject, key, defaultValue)
    }
    
    /**
     * 获取Int值
     */
    fun getInt(jsonObject: JsonObject?, key: String, defaultValue: Int = 0): Int {
        // The non-null Int default makes getValue take its Int branch. Float and Double have no
        // shorthand here and need getValue called directly.
        return getValue(jsonObject, key, defaultValue)
    }
    
    /**
     * 获取Long值
     */
    fun getLong(jsonObject: JsonObject?, key: String, defaultValue: Long = 0L): Long {
        return getValue(jsonObject, key, defaultValue)
    }
    
    /**
     * 获取Boolean值
     */
    fun getBoolean(jsonObject: JsonObject?, key: String, defaultValue: Boolean = false): Boolean {
        return getValue(jsonObject, key, defaultValue)
    }
    
    /**
     * 获取JsonObject值
     */
    fun getJsonObject(jsonObject: JsonObject?, key: String): JsonObject? {
        return try {
            // A missing key and an explicit JSON null both give null, and a value of another type
            // throws in asJsonObject and is caught to null.
            jsonObject?.get(key)?.let {
                if (it.isJsonNull) null else it.asJsonObject
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * 获取JsonArray值
     */
    fun getJsonArray(jsonObject: JsonObject?, key: String): JsonArray? {
        return try {
            jsonObject?.get(key)?.let {
                if (it.isJsonNull) null else it.asJsonArray
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * ArrayList转JSON
     * @param list 列表
     * @param isPretty 是否格式化
     * @param withDate 是否包含日期格式
     * @return JSON字符串
     */
    fun <T> arrayListToJson(list: ArrayList<T>?, isPretty: Boolean = false, withDate: Boolean = false): String {
        if (list == null) return "null"
        
        // The precedence matches toJson, so pretty output wins over the date pattern.
        return when {
            isPretty -> prettyGson.toJson(list)
            withDate -> dateGson.toJson(list)
            else -> defaultGson.toJson(list)
        }
    }
    
    /**
     * ArrayList转JsonArray
     * @param list 列表
     * @return JsonArray
     */
    fun <T> arrayListToJsonArray(list: ArrayList<T>?): JsonArray? {
        if (list == null) return null
        return try {
            val element = defaultGson.toJsonTree(list)
            // toJsonTree of a list is expected to be an array, and this check returns null instead
            // of throwing if it is not.
            if (element.isJsonArray) element.asJsonArray else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * JSON转ArrayList
     * @param json JSON字符串
     * @param typeToken TypeToken
     * @return ArrayList
     */
    fun <T> jsonToArrayList(json: String?, typeToken: TypeToken<ArrayList<T>>): ArrayList<T>? {
        if (json.isNullOrEmpty()) return null
        return try {
            defaultGson.fromJson(json, typeToken.type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * JSON转ArrayList
     * @param json JSON字符串
     * @param clazz 目标类型
     * @return ArrayList
     */
    fun <T> jsonToArrayList(json: String?, clazz: Class<T>): ArrayList<T>? {
        if (json.isNullOrEmpty()) return null
        return try {
            // toJsonArray already turns malformed or non-array text into null, so jsonArray?.let
            // returns null in those cases.
            val jsonArray = toJsonArray(json)
            jsonArray?.let { array ->
                val list = ArrayList<T>(array.size())
                // Elements are decoded one at a time with clazz, skipping JSON nulls and null
                // results, so [{...}, null, {...}] gives a 2-item list. Any element that fails to
                // decode makes the whole call return null.
                array.forEach { element ->
                    if (!element.isJsonNull) {
                        defaultGson.fromJson(element, clazz)?.let { obj ->
                            list.add(obj)
                        }
                    }
                }
                list
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * JsonArray转ArrayList
     * @param jsonArray JsonArray
     * @param clazz 目标类型
     * @return ArrayList
     */
    fun <T> jsonArrayToArrayList(jsonArray: JsonArray?, clazz: Class<T>): ArrayList<T>? {
        if (jsonArray == null) return null
        return try {
            // The capacity is set to the array size, which is an upper bound because skipped nulls
            // can only shrink the list.
            val list = ArrayList<T>(jsonArray.size())
            jsonArray.forEach { element ->
                if (!element.isJsonNull) {
                    defaultGson.fromJson(element, clazz)?.let { obj ->
                        list.add(obj)
                    }
                }
            }
            list
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
