/*
 * Checks the plugin manager's start-up rules with two small plugins: Publisher offers a Greeting
 * feature, and Consumer asks for Greeting and for Absent, which no plugin here publishes. Each
 * test registers the plugins, runs initialize with a fresh Application and then inspects what the
 * consumer received. Consumer appends to events from its dependency callback and from both
 * lifecycle hooks, so the test can check the order of those calls. When Absent is required rather
 * than optional, the start is expected to fail with an IllegalStateException that names it.
 */
package ru.gardetra.sbis.plugin_manager

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.application.application.SabyClientsPluginResolver

/** APP-02: the rules by which the plugin manager joins the plugins at start. */
class PluginManagerTest {

    /**
     * Greeting carries the text its publisher was built with, so the test can tell which of two
     * publishers reached the consumer.
     */
    private interface Greeting : Feature { val text: String }
    /**
     * No plugin in this file publishes Absent, so it is the missing feature in both tests.
     */
    private interface Absent : Feature

    private class Publisher(text: String) : BasePlugin<Unit>() {
        override val api: Set<FeatureWrapper<out Feature>> =
            setOf(FeatureWrapper(Greeting::class.java) { object : Greeting { override val text = text } })
        override val dependency = Dependency.EMPTY
        override val customizationOptions = Unit
    }

    /**
     * requireAbsent decides whether Absent is a hard requirement or an optional one; both
     * callbacks only store the provider they are given.
     */
    private class Consumer(requireAbsent: Boolean) : BasePlugin<Unit>() {
        /**
         * The callbacks append to this list in the order the manager invokes them, and the first
         * test compares it with the expected order.
         */
        val events = mutableListOf<String>()
        var greeting: FeatureProvider<Greeting>? = null
        var absent: FeatureProvider<Absent>? = null
        override val api: Set<FeatureWrapper<out Feature>> = emptySet()
        override val dependency = Dependency.Builder()
            .require(Greeting::class.java) { greeting = it; events += "resolved" }
            .run { if (requireAbsent) require(Absent::class.java) { absent = it } else optional(Absent::class.java) { absent = it } }
            .build()
        override val customizationOptions = Unit
        override fun initialize() { events += "initialize" }
        override fun doAfterInitialize() { events += "after" }
    }

    @Test
    fun `APP-02 features are passed to the plugins that require them, then the plugins start in order`() {
        // Absent is optional here, so the start must go on and leave absent null.
        val consumer = Consumer(requireAbsent = false)
        val manager = PluginManager(SabyClientsPluginResolver)
        // The first publisher registered wins over a later one.
        manager.registerPlugins(consumer, Publisher("first"), Publisher("second"))
        // The test later compares this same instance by identity with consumer.application, so
        // initialize must hand the given object to the plugin.
        val application = Application()
        manager.initialize(application)
        manager.doAfterInitialize()

        assertEquals("first", consumer.greeting!!.get().text)
        assertNull(consumer.absent)
        // Dependency resolution must come before initialize, and initialize before
        // doAfterInitialize.
        assertEquals(listOf("resolved", "initialize", "after"), consumer.events)
        assertSame(application, consumer.application)
    }

    @Test
    fun `APP-02 a required feature that no plugin publishes stops the start and is named`() {
        val manager = PluginManager(SabyClientsPluginResolver)
        // Publisher offers only Greeting, so the required Absent cannot be resolved.
        manager.registerPlugins(Consumer(requireAbsent = true), Publisher("only"))
        val error = runCatching { manager.initialize(Application()) }.exceptionOrNull()
        // The message must contain Absent's Java class name, which for this nested interface
        // includes the outer class name and a dollar sign.
        assertTrue(error is IllegalStateException && error.message!!.contains(Absent::class.java.name))
    }
}
