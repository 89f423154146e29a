/*
 * Scans a subscriber's declared methods for @SubscribeEvent and attaches them to the default
 * greenrobot EventBus. The init block collects the annotated methods and rejects any that do not
 * take exactly one parameter. register builds a SubscriptionMethod for each method from the
 * annotation's threadMode and sticky values and registers the subscriber normally. It then reads
 * EventBus's private subscriptionsByEventType map by reflection and adds a Subscription under each
 * method's parameter type. unregister hands off to EventBusUtils.
 */
package com.quarovik.basemodel.utils

import java.lang.reflect.Method

class AnnotatedEventHandler(private val subscriber: Any) {

    private val methods: MutableList<Method> = mutableListOf()
    private val subscriptionMethods: MutableList<SubscriptionMethod> = mutableListOf()

    init {
        // 扫描类中带有@SubscribeEvent注解的方法
        val methods = subscriber::class.java.declaredMethods
        for (method in methods) {
            if (method.isAnnotationPresent(SubscribeEvent::class.java)) {
                // The single parameter's type is used as the event key later, so a method with
                // zero or several parameters fails at construction time.
                if (method.parameterTypes.size != 1) {
                    throw IllegalArgumentException("Event handler method ${method.name} must have exactly one parameter")
                }
                this.methods.add(method)
            }
        }
    }

    /**
     * 注册事件处理方法
     */
    fun register() {
        for (method in methods) {
            val annotation = method.getAnnotation(SubscribeEvent::class.java)
            // The third argument is always 0 here, whatever the annotation declares.
            val subscriptionMethod = SubscriptionMethod(
                method,
                annotation.threadMode,
                0,
                annotation.sticky
            )
            subscriptionMethods.add(subscriptionMethod)
        }

        // 将订阅方法注册到事件总线中
        val eventBus = org.greenrobot.eventbus.EventBus.getDefault()
        for (method in methods) {
            try {
                // 以事件参数类型作为映射表的键
                val subscriberType = method.parameterTypes[0]
                if (!eventBus.isRegistered(subscriber)) eventBus.register(subscriber)
                // 获取 EventBus 内部的 subscriptionsByEventType 映射表
                val field = org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("subscriptionsByEventType")
                field.isAccessible = true
                val subscribers = field.get(eventBus) as MutableMap<Class<*>, MutableList<Subscription>>
                // An event type with no entry yet gets a new CopyOnWriteArrayList stored in the
                // bus's own map.
                val subscriptions = subscribers.getOrPut(subscriberType) { java.util.concurrent.CopyOnWriteArrayList() }
                // Both lists are filled in the same method order, so a method's index in methods
                // picks its matching SubscriptionMethod.
                subscriptionMethods[methods.indexOf(method)].let { subscriptionMethod ->
                    val subscription = Subscription(subscriber, subscriptionMethod)
                    subscriptions.add(subscription)
                }
            } catch (e: Exception) {
                // Any reflection, cast or lookup failure is rethrown with the method name, which
                // stops registering the remaining methods.
                throw IllegalStateException("Failed to register event handler ${method.name}", e)
            }
        }
    }

    /**
     * 注销事件处理方法
     */
    fun unregister() {
        EventBusUtils.unregister(subscriber)
    }

}
