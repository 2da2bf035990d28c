/*
 * Declares a ViewModel subclass with no members, so it holds no state.
 */
package com.bramelor.tube.ui.settings

import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel()
