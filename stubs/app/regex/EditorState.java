// Stands in for Kotlin stdlib's MatcherMatchResult (private in the served jar) as R8 left it in the app:
// the result of a regex match, held as its matcher.
package app.regex;

import java.util.regex.Matcher;

public final class EditorState {
    public final Matcher matcher;

    public EditorState(Matcher matcher) {
        this.matcher = matcher;
    }
}
