package app.util

import org.junit.Assert.assertEquals
import org.junit.Test

class PeriodParserDesktopTest {
    @Test
    fun readsBillingPeriods() {
        assertEquals(PeriodParser.Period(0, 1, 0, 0, 0), PeriodParser.parse("P1M"))
        assertEquals(PeriodParser.Period(1, 0, 0, 0, 0), PeriodParser.parse("P1Y"))
        assertEquals(PeriodParser.Period(0, 0, 7, 0, 0), PeriodParser.parse("P1W"))
        assertEquals(PeriodParser.Period(0, 0, 17, 0, 0), PeriodParser.parse("P2W3D"))
        assertEquals(PeriodParser.Period(0, 0, 0, 12, 30), PeriodParser.parse("PT12H30M"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun rejectsOtherText() {
        PeriodParser.parse("monthly")
    }

    @Test(expected = IllegalArgumentException::class)
    fun rejectsAnEmptyPeriod() {
        PeriodParser.parse("P")
    }
}
