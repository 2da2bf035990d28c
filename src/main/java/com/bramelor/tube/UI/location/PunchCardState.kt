/*
 * Two states a punch card can be in: working or resting.
 */
package com.bramelor.tube.ui.location

enum class PunchCardState {
    WorkState,
    RestState
}
