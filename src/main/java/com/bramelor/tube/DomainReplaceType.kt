/*
 * Chooses how ApolloUrl rewrites global URLs on devices set to the China time zone.
 */
package com.bramelor.tube

@Suppress("ConvertSecondaryConstructorToPrimary")
enum class DomainReplaceType {
    NONE, CnProxy, WebViewCnProxy
}
