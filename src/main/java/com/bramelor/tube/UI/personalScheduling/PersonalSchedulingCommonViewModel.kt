/*
 * A ViewModel subclass that holds no state and defines no methods.
 */
package com.bramelor.tube.ui.personalScheduling

import androidx.lifecycle.ViewModel

class PersonalSchedulingCommonViewModel : ViewModel() {


}
