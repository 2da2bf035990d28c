/*
 * Holds lazily created Gson instances and the Retrofit converter factories wrapping them: a plain
 * default pair, and a pt pair whose Gson registers TATime.TYPE_ADAPTER, TAHour.TYPE_ADAPTER and a
 * GsonUTCDateAdapter for Date.
 */
package com.bramelor.tube.api.converter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bramelor.tube.api.adapter.GsonUTCDateAdapter
import com.bramelor.tube.ta.utils.TAHour
import com.bramelor.tube.ta.utils.TATime
import java.util.Date
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reading this property first forces defaultGson, and the synchronized lazy delegate builds each
 * instance once.
 */
val defaultGsonConverterFactory: Converter.Factory by lazy { GsonConverterFactory.create(defaultGson) }
val defaultGson: Gson by lazy { GsonBuilder().create() }

val ptGsonConverterFactory: Converter.Factory by lazy { GsonConverterFactory.create(ptGson) }
val ptGson: Gson by lazy {
    GsonBuilder().apply {
        // registerTypeAdapter applies to the exact class only, so subclasses of TATime or TAHour
        // are not covered.
        registerTypeAdapter(TATime::class.java, TATime.TYPE_ADAPTER)
        registerTypeAdapter(TAHour::class.java, TAHour.TYPE_ADAPTER)
        registerTypeAdapter(Date::class.java, GsonUTCDateAdapter())
    }.create()
}
