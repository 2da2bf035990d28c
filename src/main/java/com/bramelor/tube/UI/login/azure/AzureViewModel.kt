/*
 * Holds the selected Azure type as LiveData, starting at COM, for the layout to observe. The click
 * handlers are replaceable lambdas: the two icon handlers change the selection, while the next
 * handler does nothing until the fragment assigns one.
 */
package com.bramelor.tube.ui.login.azure

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bramelor.tube.ui.login.azure.AzureFragment.Companion.TYPE_AZURE_CN
import com.bramelor.tube.ui.login.azure.AzureFragment.Companion.TYPE_AZURE_COM

class AzureViewModel : ViewModel() {
    private val _azureType = MutableLiveData(TYPE_AZURE_COM)
    val azureType : LiveData<String>
        get() = _azureType

    /**
     * An empty string falls back to COM; any other value, even one that is neither COM nor CN, is
     * stored unchanged.
     */
    fun setIconSelect(type : String) {
        when (type.isEmpty()){
            true -> _azureType.value = TYPE_AZURE_COM
            else -> _azureType.value = type
        }
    }

    var onClickIconComView : () -> Unit = {setIconSelect(TYPE_AZURE_COM)}

    var onClickIconCnView : () -> Unit = {setIconSelect(TYPE_AZURE_CN)}

    var onClickNextButton : () -> Unit = {}

}
