/*
 * Checks what BaseApplication sets up at start under Robolectric. The Koin container must resolve
 * UserPrefs as one shared instance and must also resolve a DataRepository. FeatureFlags must hold
 * the shipped config values, and inVietnam must follow the device settings.
 */
package com.jalbevan.giaibai.base

import app.storage.UserPrefs
import app.support.FeatureFlags
import k4.KoinApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pc.InstanceDefinition
import rc.LazyMode
import repository.DataRepository

@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {
    @Test
    fun startWiresDependenciesAndShippedConfig() {
        assertTrue(RuntimeEnvironment.getApplication() is BaseApplication)
        val container = KoinApp.koin().container
        // Resolving the same definition twice has to return the same object, as the assertSame
        // below requires.
        val prefs = container.resolve(InstanceDefinition("", UserPrefs::class, LazyMode.NONE))
        assertTrue(prefs is UserPrefs)
        assertSame(prefs, container.resolve(InstanceDefinition("", UserPrefs::class, LazyMode.NONE)))
        assertTrue(container.resolve(InstanceDefinition("", DataRepository::class, LazyMode.NONE)) is DataRepository)
        assertEquals("Bảng xếp hạng tuần", FeatureFlags.getInstance().getString("text_rank_week"))
        assertEquals(60L, FeatureFlags.getInstance().getLong("mins_load_cache_api"))
        assertTrue(FeatureFlags.get().isEnabled("CHECK_VN"))
        // An English device outside UTC+7 with no SIM is not in Vietnam.
        assertFalse(BaseApplication.inVietnam)
    }

    @Test
    @Config(qualifiers = "vi-rVN")
    fun aVietnameseLocaleMarksTheDeviceInVietnam() {
        assertTrue(BaseApplication.inVietnam)
    }
}
