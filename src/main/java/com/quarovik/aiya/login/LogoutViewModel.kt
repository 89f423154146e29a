/*
 * Adds nothing to BaseViewModel; the logout screen uses only inherited behaviour.
 */
package com.quarovik.aiya.login

import com.quarovik.basemodel.viewmodel.BaseViewModel

class LogoutViewModel : BaseViewModel(){
}
