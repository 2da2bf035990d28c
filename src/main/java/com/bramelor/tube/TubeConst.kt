/*
 * Top-level constants holding default connection, read and write timeouts plus a back-press limit.
 */
package com.bramelor.tube

const val DEFAULT_CONNECTION_TIME_OUT_IN_SECONDS = 20L

const val DEFAULT_READ_TIME_OUT_IN_SECONDS = 20L

const val DEFAULT_WRITE_TIME_OUT_IN_SECONDS = 20L

const val DEFAULT_BACK_PRESSED_LIMIT_TIME = 1500L
