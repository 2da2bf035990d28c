/*
 * Names three kinds of remote work: travel, smart working and working from home.
 */
package com.bramelor.tube.data.model

enum class RemoteWorkType {
    Travel,
    SmartWorking,
    WorkFromHome,
}
