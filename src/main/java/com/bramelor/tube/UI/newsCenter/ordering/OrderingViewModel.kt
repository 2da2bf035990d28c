/*
 * Holds the state of one order screen, keyed by the orderId given at construction, and exposes it
 * as read-only LiveData backed by private mutable fields. The fetch, put, cancel and delete calls
 * each set isLoading to true, then run an API flow in viewModelScope and set it back to false on
 * success, on an API failure and on an error passed to the default error handler. Fetched order
 * data goes to order, and the cart of products being ordered is built up locally in
 * orderingProduct. A successful cancel also empties myOrder in the current order.
 */
package com.bramelor.tube.ui.newsCenter.ordering

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.api.apolloApiService
import com.bramelor.tube.data.model.api.GeneralErrorResponse
import com.bramelor.tube.data.model.newsCenter.order.MayoOrder
import com.bramelor.tube.data.model.newsCenter.order.MyPostOrder
import com.bramelor.tube.data.model.newsCenter.order.PostOrder
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import com.bramelor.tube.extention.onEveryEachToLiveData
import com.bramelor.tube.model.Employee
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class OrderingViewModel(val orderId: String) : ViewModel() {
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _order = MutableLiveData<MayoOrder>()
    val order: LiveData<MayoOrder> get() = _order

    /**
     * Insertion-ordered map of product key to PostOrder, so entries keep the order in which they
     * were first added.
     */
    private val _orderingProduct = MutableLiveData<LinkedHashMap<String, PostOrder>>()
    val orderingProduct: LiveData<LinkedHashMap<String, PostOrder>> get() = _orderingProduct


    private val _assigneeEmployee = MutableLiveData<Employee>()
    val assigneeEmployee: LiveData<Employee>
        get() = _assigneeEmployee


    /**
     * Converts incoming items to this package's PostOrder, copying price and productName after
     * construction. Keys already in the map are skipped, so their existing notes and quantities
     * win. Example: current {a}, incoming {a, b} gives {a, b}, where a is unchanged.
     */
    fun addOrderingProduct(postOrder: LinkedHashMap<String, com.bramelor.tube.model.PostOrder>?) {
        val newList = orderingProduct.value ?: LinkedHashMap()
        // Add only items that are not already present in the list
        postOrder?.forEach { (key, value) ->
            if (!newList.containsKey(key)) {
                newList[key] = PostOrder(
                    productId = value.productId,
                    priceId = value.priceId,
                    quantity = value.quantity,
                    note = value.note
                ).apply {
                    price = value.price
                    productName = value.productName
                }
            }
        }
        // The same map instance is mutated and then set again, which emits it to observers.
        _orderingProduct.value = newList
    }

    fun updateAssigneeEmployee(employee: Employee?) {
        _assigneeEmployee.value = employee
    }

    /**
     * Edits the stored PostOrder in place without setting the LiveData value again. If there is no
     * map yet or no entry for the key, nothing changes.
     */
    fun modifyOPNote(key: String?, note: String?) {
        _orderingProduct.value?.get(key)?.note = note
    }

    fun fetchProduct() {
        _isLoading.value = true
        val failureHandle: suspend (GeneralErrorResponse) -> Unit = {
            _isLoading.value = false
        }
        val flow =
            apolloApiService.fetchOrdering(orderId = orderId).onApiFailed(failureHandle)
        flow
            .map { it.body()?.data }
            .onEach { if (it == null) _isLoading.value = false }
            .filterNotNull()
            .onEveryEachToLiveData(_order) {
                _isLoading.value = false
            }
            .launchInWithDefaultErrorHandler(viewModelScope) {
                _isLoading.value = false
            }
    }

    /**
     * Sends the request for the orderId argument, which shadows the property and may differ from
     * it.
     */
    fun putOrdering(
        orderId: String,
        myPostOrder: MyPostOrder,
        onSuccess: () -> Unit,
        onFailed: (String) -> Unit
    ) {
        _isLoading.value = true
        val failureHandle: suspend (GeneralErrorResponse) -> Unit = {
            _isLoading.value = false
            onFailed(it.error.detail.toString())
        }

        val flow =
            apolloApiService.putOrdering(orderId = orderId, body = myPostOrder)
                .onApiFailed(failureHandle)
        flow
            .map { it.body() }
            .onEach {
                _isLoading.value = false
                onSuccess.invoke()
            }
            .launchInWithDefaultErrorHandler(viewModelScope) {
                _isLoading.value = false
                onFailed(it)
            }
    }

    fun cancelOrdering(
        onSuccess: () -> Unit,
        onFailed: (String) -> Unit
    ) {
        _isLoading.value = true
        val failureHandle: suspend (GeneralErrorResponse) -> Unit = {
            _isLoading.value = false
            onFailed(it.error.detail.toString())
        }

        val flow =
            apolloApiService.cancelOrdering(orderId = orderId).onApiFailed(failureHandle)
        flow
            .map { it.body() }
            .onEach {
                _isLoading.value = false
                // Runs before onSuccess, so the callback already sees the order with an empty
                // myOrder.
                clearMyOrder()
                onSuccess.invoke()
            }
            .launchInWithDefaultErrorHandler(viewModelScope) {
                _isLoading.value = false
                onFailed(it)
            }
    }

    fun deleteOrdering(
        onSuccess: () -> Unit,
        onFailed: (String) -> Unit
    ){
        _isLoading.value = true
        val failureHandle: suspend (GeneralErrorResponse) -> Unit = {
            _isLoading.value = false
            onFailed(it.error.detail.toString())
        }
        val flow =
            apolloApiService.deleteOrdering(orderId = orderId).onApiFailed(failureHandle)
        flow
            .map { it.body() }
            .onEach {
                _isLoading.value = false
                onSuccess.invoke()
            }
            .launchInWithDefaultErrorHandler(viewModelScope) {
                _isLoading.value = false
                onFailed(it)
            }
    }


    private fun clearMyOrder() {
        // Does nothing while order is still null, so clearing before a fetch has finished leaves
        // it unset.
        _order.value = order.value?.copy(myOrder = emptyList())

    }
}
