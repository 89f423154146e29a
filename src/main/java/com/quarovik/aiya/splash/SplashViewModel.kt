/*
 * Adds nothing to BaseViewModel; SplashActivity uses its inherited getUidAndToken and getOpenid.
 */
package com.quarovik.aiya.splash

import com.quarovik.basemodel.viewmodel.BaseViewModel

class SplashViewModel : BaseViewModel() {
}
