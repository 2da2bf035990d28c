/*
 * Capitalizes response JSON keys for methods annotated with PascalCaseResponse. The body is parsed
 * into a JSON tree, and the first character of every object key is upper-cased. The tree is then
 * decoded with the Gson adapter for the declared return type.
 */
package com.bramelor.tube.api.converter

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class PascalCaseResponseConverterFactory(private val gson: Gson) : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // For methods without the annotation this returns null, so Retrofit falls through to the
        // next registered factory.
        if (annotations.any { it is PascalCaseResponse }) {
            // The adapter is looked up once per method and reused for every response it converts.
            val adapter = gson.getAdapter(TypeToken.get(type))
            // use closes the body even when parsing throws, and JSON errors propagate to the
            // caller.
            return Converter<ResponseBody, Any?> { value ->
                value.use { body ->
                    val jsonElement: JsonElement = JsonParser.parseReader(body.charStream())
                    adapter.fromJsonTree(capitalizeKeys(jsonElement))
                }
            }
        }
        return null
    }

    companion object {
        // Recursively upper-cases the first character of every object key.
        fun capitalizeKeys(element: JsonElement): JsonElement =
            when {
                element.isJsonObject -> {
                    val obj = JsonObject()
                    for ((k, v) in element.asJsonObject.entrySet()) {
                        // For example, "userName" becomes "UserName" and an empty key stays empty.
                        // If "a" and "A" both exist, the later entry replaces the earlier one.
                        val newKey = k.replaceFirstChar { c -> c.uppercaseChar() }
                        obj.add(newKey, capitalizeKeys(v))
                    }
                    obj
                }
                // Arrays are rebuilt so that objects nested inside them are converted too, while
                // primitives and nulls pass through unchanged.
                element.isJsonArray -> {
                    val arr = JsonArray()
                    for (item in element.asJsonArray) {
                        arr.add(capitalizeKeys(item))
                    }
                    arr
                }
                else -> element
            }
    }
}
