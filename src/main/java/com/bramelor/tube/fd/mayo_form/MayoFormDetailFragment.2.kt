package com.bramelor.tube.fd.mayo_form

/**
 * These strings match the argument keys read and written by MayoFormDetailFragmentArgs.
 */
private const val FormType = "formType"
private const val UrlString = "urlString"
private const val isPerson = true
