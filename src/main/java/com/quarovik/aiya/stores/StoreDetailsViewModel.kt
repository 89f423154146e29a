/*
 * An empty view model for the store details activity, relying entirely on BaseViewModel.
 */
package com.quarovik.aiya.stores

import com.quarovik.basemodel.viewmodel.BaseViewModel

class StoreDetailsViewModel : BaseViewModel()
