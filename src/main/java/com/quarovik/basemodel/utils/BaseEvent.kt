package com.quarovik.basemodel.utils

/**
 * 事件基类（可选）
 * 所有事件类可以继承此类，便于统一管理和类型检查
 *
 * 使用示例:
 * ```kotlin
 * data class UserLoginEvent(
 *     val userId: String,
 *     val userName: String
 * ) : BaseEvent()
 * ```
 */
open class BaseEvent
