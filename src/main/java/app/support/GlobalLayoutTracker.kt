/*
 * Attaches one LayoutListener per activity to the activity root view's ViewTreeObserver, and
 * detaches it again. Listeners live in the shared LayoutListener.listeners() map, keyed by
 * activity.hashCode(). Each listener's enabled flag means repeated register or unregister calls
 * act only once. Any failure is passed to SafeRunner for that listener, or for the LayoutListener
 * class itself, and is not rethrown.
 */
package app.support

import android.app.Activity
import app.layout.LayoutListener
import app.safety.SafeRunner
import app.view.ActivityRoots

	fun register(activity: Activity) {
		val key = activity.hashCode()
		val listener = LayoutListener.listeners().getOrPut(key) { LayoutListener(activity) }
		// 已被标记为崩溃的类或对象直接跳过
		if (SafeRunner.isObjectCrashing(LayoutListener::class.java)) return
		try {
			if (SafeRunner.isObjectCrashing(listener)) return
			try {
				// getAndSet returns the previous flag, so a second register call sees true and
				// stops before adding the listener twice.
				if (listener.enabled.getAndSet(true)) return
				val rootView = ActivityRoots.rootView(listener.activityRef.get()) ?: return
				val observer = rootView.viewTreeObserver
				if (!observer.isAlive) return
				observer.addOnGlobalLayoutListener(listener)
				listener.onAttached()
			} catch (e: Throwable) {
				SafeRunner.handleThrowable(listener, e)
			}
		} catch (e: Throwable) {
			SafeRunner.handleThrowable(LayoutListener::class.java, e)
		}
	}

	fun unregister(activity: Activity) {
		val key = activity.hashCode()
		val listener = LayoutListener.listeners()[key] ?: return
		// The map entry is removed before any crash check, so it is dropped even when detaching is
		// skipped.
		LayoutListener.listeners().remove(key)
		if (SafeRunner.isObjectCrashing(LayoutListener::class.java)) return
		try {
			if (SafeRunner.isObjectCrashing(listener)) return
			try {
				if (!listener.enabled.getAndSet(false)) return
				val rootView = ActivityRoots.rootView(listener.activityRef.get()) ?: return
				val observer = rootView.viewTreeObserver
				if (!observer.isAlive) return
				observer.removeOnGlobalLayoutListener(listener)
			} catch (e: Throwable) {
				SafeRunner.handleThrowable(listener, e)
			}
		} catch (e: Throwable) {
			SafeRunner.handleThrowable(LayoutListener::class.java, e)
		}
	}
