// Stands in for Joda-Time's PeriodParser as R8 left it in the app's period copy (the ISO period parser of
// ISOPeriodFormat.standard()): reads PnYnMnWnDTnHnMnS into a standard-type MutablePeriod.
package format;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import period.MutablePeriod;

public final class LimitedDealData {
    private static final Pattern ISO = Pattern.compile(
            "P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)(?:\\.(\\d{1,3}))?S)?)?");

    /** The end position on success, else the complement of the position where parsing failed. */
    public int parseInto(MutablePeriod period, String text, int position) {
        Matcher matcher = ISO.matcher(text);
        if (!matcher.lookingAt() || matcher.end() <= 1 || text.endsWith("T")) {
            return ~position;
        }
        for (int i = 0; i < 7; i++) {
            String group = matcher.group(i + 1);
            period.values[i] = group == null ? 0 : Integer.parseInt(group);
        }
        String millis = matcher.group(8);
        period.values[7] = millis == null ? 0 : Integer.parseInt((millis + "00").substring(0, 3));
        return matcher.end();
    }
}
