/*
 * Immutable value that holds two image path strings and an int title, with equals, hashCode and
 * toString built from all three fields. Both paths must be non-null, since equals and hashCode
 * call methods on them.
 */
package app.onboarding;

public final class WalkthroughData {
    public final String beforeImagePath;
    public final int title;
    public final String afterImagePath;

    public WalkthroughData(String beforeImagePath, String afterImagePath, int title) {
        this.beforeImagePath = beforeImagePath;
        this.afterImagePath = afterImagePath;
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalkthroughData)) {
            return false;
        }
        WalkthroughData walkthroughData = (WalkthroughData) obj;
        if (!this.beforeImagePath.equals(walkthroughData.beforeImagePath)) {
            return false;
        }
        if (!this.afterImagePath.equals(walkthroughData.afterImagePath)) {
            return false;
        }
        return this.title == walkthroughData.title;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order before path, after path, title, with factor 31. With path
        // hashes 1 and 2 and title 3 it gives (1*31 + 2)*31 + 3 = 1026, so objects that are equal
        // by equals hash the same.
        return Integer.hashCode(this.title) + (this.beforeImagePath.hashCode() * 31 + this.afterImagePath.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WalkthroughData(beforeImagePath=");
        sb.append(this.beforeImagePath);
        sb.append(", afterImagePath=");
        sb.append(this.afterImagePath);
        sb.append(", title=");
        sb.append(this.title);
        return sb.append(")").toString();
    }
}
