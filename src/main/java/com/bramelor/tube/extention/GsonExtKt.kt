/*
 * Deserializes JSON into reified generic types, keeping type arguments like List<Foo>.
 */
package com.bramelor.tube.extention

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, object : TypeToken<T>() {}.type)
