/*
 * Checks that ServiceActionWrapper, when invoked with a service, calls its open handler for that
 * service first and its dismiss handler second.
 */
package app.home3

import jt.PlanTier
import org.junit.Assert.assertEquals
import org.junit.Test
import services.EditorService

class ServiceActionWrapperTest {
    @Test
    fun aServiceCardClickOpensTheServiceThenClosesTheOverlay() {
        val calls = mutableListOf<String>()
        ServiceActionWrapper({ calls += "open $it" }, { calls += "dismiss" }, 3)
            .invoke(EditorService("remove_object", PlanTier.TIER1))
        assertEquals(listOf("open remove_object", "dismiss"), calls)
    }
}
