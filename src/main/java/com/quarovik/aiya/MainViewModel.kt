/*
 * Empty view model that fills MainActivity's view-model type parameter.
 */
package com.quarovik.aiya

import com.quarovik.basemodel.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel() {

}
