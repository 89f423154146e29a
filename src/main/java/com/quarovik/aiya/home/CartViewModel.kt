/*
 * Holds the cart screen's state. loadCartItems and removeSelectedItems call HomeRepository and
 * publish each ApiResult into storeState and deleteState. The item list, edit flag, select-all
 * flag and total price live in LiveData, assigned through value, which LiveData requires on the
 * main thread. Each local edit copies the list, assigns it back to _cartItems, then recomputes
 * derived state, because updateAllSelectedState and updateTotalPrice both read _cartItems.value.
 * Nothing here copies the fetched cart into _cartItems, which is public.
 */
package com.quarovik.aiya.home

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quarovik.aiya.AppApplication
import com.quarovik.aiya.HomeRepository
import com.quarovik.aiya.bean.CartBean
import com.quarovik.basemodel.network.ApiResult
import com.quarovik.basemodel.viewmodel.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CartViewModel : BaseViewModel() {
    val apiService = HomeRepository(AppApplication())
    private val _storeState = MutableStateFlow<ApiResult<CartBean>>(ApiResult.Loading)
    val storeState: StateFlow<ApiResult<CartBean>> = _storeState
    val _cartItems = MutableLiveData<List<CartBean.Result.Item0>>(emptyList())
    val cartItems: LiveData<List<CartBean.Result.Item0>> = _cartItems

    private val _isEditMode = MutableLiveData(false)
    val isEditMode: LiveData<Boolean> = _isEditMode

    private val _allSelected = MutableLiveData(false)
    val allSelected: LiveData<Boolean> = _allSelected

    private val _totalPrice = MutableLiveData(0.0)
    val totalPrice: LiveData<Double> = _totalPrice

    fun loadCartItems() {
        // Each emission of the repository flow replaces storeState; _cartItems is left untouched.
        getUidAndToken { uid, token ->
            apiService.getCartList("member.cart.getList", uid = uid, token = token)
                .collect {
                    _storeState.value = it
                }
        }
    }

    fun toggleEditMode() {
        _isEditMode.value = !(_isEditMode.value ?: false)
    }

    fun toggleItemSelection(position: Int) {
        val currentList = _cartItems.value?.toMutableList() ?: return
        if (position in currentList.indices) {
            // Replaces the item with a data-class copy rather than mutating it, so the new list
            // differs from the old one and observers see a changed element.
            currentList[position] = currentList[position].copy(isSelected = !currentList[position].isSelected)
            _cartItems.value = currentList
            // Runs after the assignment above, since both recomputations read _cartItems.value.
            updateAllSelectedState()
            updateTotalPrice()
        }
    }

    fun toggleSelectAll() {
        // The new state flips the stored flag rather than checking the items; on an empty list the
        // flag still flips while no item changes.
        val newState = !(_allSelected.value ?: false)
        _allSelected.value = newState

        val updatedList = _cartItems.value?.toMutableList()?.apply {
            forEachIndexed { index, item ->
                this[index] = item.copy(isSelected = newState)
            }
        } ?: return
        _cartItems.value = updatedList
        updateTotalPrice()
    }

    fun updateAllSelectedState() {
        val list = _cartItems.value ?: return
        // all() is true for an empty list, so the isNotEmpty check keeps an empty cart from
        // reading as all selected.
        _allSelected.value = list.all { it.isSelected } && list.isNotEmpty()
    }

    fun updateTotalPrice() {
        // Only selected items count, each as marketprice times total; items at 2.5 × 2 and 10 × 1
        // give 15.0. A selected item with a null total throws at the !!.
        val total = (_cartItems.value ?: return)
            .filter { it.isSelected }
            .sumOf { cartItem -> cartItem.marketprice * cartItem.total!! }

        _totalPrice.value = total
    }

    /**
     * Removes only from the local list; no request is sent.
     */
    fun removeItem(position: Int) {
        val currentList = _cartItems.value?.toMutableList() ?: return
        if (position in currentList.indices) {
            currentList.removeAt(position)
            _cartItems.value = currentList
            updateAllSelectedState()
            updateTotalPrice()
        }
    }

    private val _deleteState= MutableStateFlow<ApiResult<CartBean>>(ApiResult.Loading)
    val deleteState: StateFlow<ApiResult<CartBean>> = _deleteState
    // 删除选中项
    fun removeSelectedItems() {
        getUidAndToken { uid, token ->
            var idString="";
            // Each id is prefixed with a comma, so selected ids 5 and 9 give ",5,9".
            // _cartItems.value must be non-null here.
            _cartItems.value!!.toMutableList().filter { it.isSelected }.forEach {
                idString=idString+","+it.id
            }
            Log.i("CartViewModel","removeSelectedItems:"+idString);
            apiService.setDeleteTheCart("member.cart.del", uid = uid, token = token, ids =idString)
                .collect {
                    // The list is not changed here; refresh drops the selected items locally.
                    _deleteState.value=it
                }
        }
    }

     fun refresh() {
         // Keeps only unselected items, the complement of the ids removeSelectedItems sends.
         // Selection flag and total are then recomputed for the shorter list.
         _cartItems.value=_cartItems.value!!.toMutableList().filter { it.isSelected==false }
         updateAllSelectedState()
         updateTotalPrice()

    }

}
