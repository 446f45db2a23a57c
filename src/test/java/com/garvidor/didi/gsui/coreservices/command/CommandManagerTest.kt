/*
 * Checks that CommandManager parses a JSON list of dynamic commands and passes each entry's data
 * to the module whose getCommand matches. Run1000 records its data. Throw1001 records and then
 * throws, so its output shows that a failing module does not stop the entries after it.
 */
package com.garvidor.didi.gsui.coreservices.command

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

private val got = mutableListOf<String?>()

class Run1000 : CommandModule {
    override fun getCommand() = 1000L
    override fun onExec(data: String?) { got += data }
}

class Throw1001 : CommandModule {
    override fun getCommand() = 1001L
    override fun onExec(data: String?) { got += "1001:$data"; error(data!!) }
}

@RunWith(RobolectricTestRunner::class)
class CommandManagerTest {
    @Test
    fun parseDispatchesById() {
        // Inputs: a list with entries for 1001, null, unknown 7, 1000 with data and 1000 without
        // data; then a null input; then truncated JSON.
        listOf("{dynamic_command:[{command:1001,data:x},null,{command:7},{command:1000,data:y},{command:1000}]}", null,
            "{dynamic_command:[{command:1000,data:z}").forEach(CommandManager.getInstance()::parseCommand)
        // The null entry and unknown command 7 are skipped, missing data arrives as null, and the
        // null and truncated inputs add nothing.
        assertEquals(listOf("1001:x", "y", null), got)
        // Only the presence of the dynamic_command key matters; an empty list still counts.
        assertTrue(CommandManager.hasCommand("{dynamic_command:[]}"))
        assertFalse(CommandManager.hasCommand("{}") || CommandManager.hasCommand(null))
    }
}
