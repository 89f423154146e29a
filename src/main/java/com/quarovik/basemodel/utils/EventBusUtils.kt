/*
 * Wraps the default greenrobot EventBus, which is looked up lazily on first use. register and
 * unregister check isRegistered first, so repeated calls do nothing instead of failing.
 */
package com.quarovik.basemodel.utils

object EventBusUtils {
    private val eventBus: org.greenrobot.eventbus.EventBus by lazy {
        org.greenrobot.eventbus.EventBus.getDefault()
    }

    fun register(subscriber: Any) {
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber)
        }
    }

    fun post(event: Any) {
        eventBus.post(event)
    }
    fun postSticky(event: Any) {
        eventBus.postSticky(event)
    }
    // 获取当前的sticky事件
    fun <T> getStickyEvent(eventType: Class<T>): T? {
        return eventBus.getStickyEvent(eventType)
    }

    // 清除事件的sticky状态和数据
    fun <T> removeStickyEvent(eventType: Class<T>) {
        // The stored sticky instance is fetched first because removeStickyEvent removes by object.
        // If no sticky event of that type exists, nothing happens.
        val event = eventBus.getStickyEvent(eventType)
        if (event != null) {
            eventBus.removeStickyEvent(event)
        }
    }
    // 清除所有事件的sticky状态和数据
    fun removeAllStickyEvents() {
        eventBus.removeAllStickyEvents()
    }
    fun hasSubscriberForEvent(eventType: Class<*>): Boolean {
        return eventBus.hasSubscriberForEvent(eventType)
    }
}
