/*
 * Tracks registered activities in a shared list, newest at index 0, for fetching the latest one or
 * finishing them all.
 */
package com.quarovik.basemodel.ui

import androidx.appcompat.app.AppCompatActivity

object ActivityManager {
    private val activities: MutableList<AppCompatActivity> = mutableListOf()

    fun addActivity(activity: AppCompatActivity) {
        activities.add(0, activity)
    }

    fun removeActivity(activity: AppCompatActivity) {
        activities.remove(activity)
    }

    fun finishAll() {
        for (activity in activities) {
            activity.finish()
        }
        activities.clear()
    }

    fun getActivity(): AppCompatActivity {
        // Fails with IndexOutOfBoundsException when the list is empty.
        return activities[0]
    }
}
