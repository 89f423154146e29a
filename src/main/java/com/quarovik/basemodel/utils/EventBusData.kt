/*
 * Holds a tyep string together with an optional, nullable data payload.
 */
package com.quarovik.basemodel.utils

data class EventBusData(val tyep:String,val data:Any?)
