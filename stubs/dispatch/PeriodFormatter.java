// Stands in for Joda-Time's PeriodFormatter as R8 left it in the app's period copy: parses a text whole
// into a standard-type MutablePeriod through its parser.
package dispatch;

import format.LimitedDealData;
import period.MutablePeriod;
import period.PeriodType;

public final class PeriodFormatter {
    public final Object parser;

    public PeriodFormatter(LimitedDealData parser) {
        this.parser = parser;
    }

    public MutablePeriod parseMutablePeriod(String text) {
        MutablePeriod period = new MutablePeriod(PeriodType.standard());
        int position = ((LimitedDealData) parser).parseInto(period, text, 0);
        if (position < 0 || position < text.length()) {
            int at = position < 0 ? ~position : position;
            throw new IllegalArgumentException("Invalid format: \"" + text + "\" is malformed at \"" + text.substring(at) + "\"");
        }
        return period;
    }
}
