/*
 * Shared contract so success and error responses both expose Meta.
 */
package com.bramelor.tube.data.model.api

interface ApolloResponseBase {
    val Meta: Meta
}
