/*
 * Exposes a lazily created PascalCaseResponse factory that decodes with ptGson and its TATime,
 * TAHour and Date adapters.
 */
@file:JvmName("PascalCaseResponseConverterFactoryKt")

package com.bramelor.tube.api.converter

import retrofit2.Converter

val ptPascalCaseResponseConverterFactory: Converter.Factory by lazy { PascalCaseResponseConverterFactory(ptGson) }
