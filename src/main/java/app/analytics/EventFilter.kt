/*
 * Keeps the app settings' lists of deprecated events and removes those events from event batches.
 * loadConfig reads the settings' events JSON. Names flagged is_deprecated_event go into
 * deprecatedEventNames, and every other event is stored in pendingEvents with its deprecated_param
 * list. filterEvents removes, in place, each event whose name is in deprecatedEventNames, but only
 * while enabled is true. Both methods do nothing when SafeRunner reports this class disabled, and
 * they pass unexpected throwables to SafeRunner.
 */
package app.analytics

import app.adapter2.FetchedAppSettings
import app.adapter2.FetchedAppSettingsManager
import app.adapter2.RuntimeEnvironment
import app.crash.SafeRunner
import app.events.Event
import app.sdk.SdkConfig
import org.json.JSONObject

object EventFilter {
    @JvmField
    var enabled = false
    @JvmField
    val deprecatedEventNames = hashSetOf<String>()
    @JvmField
    val pendingEvents = arrayListOf<DeprecatedEvent>()

    @JvmStatic
    fun filterEvents(events: ArrayList<Event>) {
        if (SafeRunner.isDisabled(EventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            val iterator = events.iterator()
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing from the list inside this loop would cause.
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (this.deprecatedEventNames.contains(event.name)) {
                    iterator.remove()
                }
            }
        } catch (th: Throwable) {
            SafeRunner.handleThrowable(EventFilter::class.java, th)
        }
    }

    /**
     * Synchronized so that two reloads cannot interleave their clearing and adding on the shared
     * collections.
     */
    @Synchronized
    fun loadConfig() {
        if (SafeRunner.isDisabled(this)) {
            return
        }
        try {
            val fetchedAppSettings: FetchedAppSettings =
                FetchedAppSettingsManager.getAppSettings(SdkConfig.getApplicationId(), false) ?: return
            val eventsJson = fetchedAppSettings.eventsJson
            if (eventsJson != null && eventsJson.isNotEmpty()) {
                val jSONObject = JSONObject(eventsJson)
                // Only pendingEvents is cleared on reload; names added to deprecatedEventNames by
                // earlier loads remain.
                pendingEvents.clear()
                val keys = jSONObject.keys()
                while (keys.hasNext()) {
                    val next = keys.next()
                    val jSONObject2 = jSONObject.getJSONObject(next)
                    if (jSONObject2 != null) {
                        if (jSONObject2.optBoolean("is_deprecated_event")) {
                            // For example, with events e1 holding is_deprecated_event true and e2
                            // holding deprecated_param ["p"], e1 joins the names and
                            // DeprecatedEvent("e2", ["p"]) joins pendingEvents.
                            deprecatedEventNames.add(next)
                        } else {
                            val optJSONArray = jSONObject2.optJSONArray("deprecated_param")
                            var arrayList: List<String> = arrayListOf()
                            if (optJSONArray != null) {
                                arrayList = RuntimeEnvironment.jsonArrayToList(optJSONArray)
                            }
                            pendingEvents.add(DeprecatedEvent(next, arrayList))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed settings are ignored.
        } catch (th: Throwable) {
            SafeRunner.handleThrowable(this, th)
        }
    }
}
