/*
 * Holds a note being edited, with its ordering key and a LiveData seeded from the constructor.
 * confirmNote passes a key and note to the replaceable callback.
 */
package com.bramelor.tube.ui.newsCenter.ordering

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OrderingProductNoteViewModel(
    val orderingKey: String,
    orderingNote: String
) : ViewModel() {

    var navPopBackStack: () -> Unit = { }
    var setResultToOrderingFragment: (String, String) -> Unit = { _, _ -> }

    val note = MutableLiveData(orderingNote)

    fun confirmNote(key: String, note: String) {
        setResultToOrderingFragment(key, note)
    }

}
