/*
 * Start, stop, and read the latest fix from a location source.
 */
package com.bramelor.tube.ui.location

interface IApolloLocationService<T> {

	fun startLocating()
	fun stopLocating()
	fun getLatestLocation(): T?

}
