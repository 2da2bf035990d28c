/*
 * Enumerates four auth kinds: SINGLE, OR, AND and API.
 */
package com.bramelor.tube.ui.home

enum class AuthType {
    SINGLE, OR, AND, API
}
