/*
 * Converts java.util.Date to and from JSON strings for Gson. Writing uses one fixed UTC pattern.
 * Reading tries a list of patterns in turn and returns the first that parses, each through a fresh
 * UTC, US-locale formatter.
 */
package com.bramelor.tube.api.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Writes dates as ISO 8601 in UTC ("2024-01-31T16:00:00Z"). Reads ISO 8601 with or without
 * milliseconds and offset; a time without an offset is taken as UTC.
 */
class GsonUTCDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * Longest pattern first, because parse reads only a leading match: "yyyy-MM-dd" placed earlier
     * would accept "2024-01-31T16:00:00" and drop the time.
     */
    private val patterns = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd"
    )

    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    @Synchronized
    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(format("yyyy-MM-dd'T'HH:mm:ss'Z'").format(src))

    @Synchronized
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
        val text = json.asString
        for (pattern in patterns) {
            try {
                // "2024-01-31T16:00:00Z" fails the first pattern because it has no dot, then
                // parses on the second, since XXX accepts Z.
                return format(pattern).parse(text) ?: continue
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        throw JsonParseException("Unparseable date: $text")
    }
}
