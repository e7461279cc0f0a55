package app.text;

/**
 * Value type for a text run from start to end with a right-to-left flag, with field-by-field
 * equality, a hash built from the same three fields and a readable toString.
 */
public final class BidiRun {

    public final int start;

    public final int end;

    public final boolean isRtl;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BidiRun)) {
            return false;
        }
        BidiRun bidiRun = (BidiRun) other;
        int i2 = this.start;
        int i3 = bidiRun.start;
        if (i2 != i3) {
            return false;
        }
        int i4 = this.end;
        int i5 = bidiRun.end;
        if (i4 != i5) {
            return false;
        }
        boolean z = this.isRtl;
        boolean z2 = bidiRun.isRtl;
        if (z != z2) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // start times 31 is folded with end by w.i_2.c, then isRtl's Boolean hash is added; since
        // equals compares exactly these fields, equal runs hash alike.
        int iHashCode = Integer.hashCode(this.start) * 31;
        return Boolean.hashCode(this.isRtl) + w.i_2.c(this.end, iHashCode, 31);
    }

    @Override
    public final String toString() {
        // For start 2 and end 7 the builder holds "BidiRun(start=2, end=7, isRtl=" before r9.b_2.i
        // adds the flag and the closing parenthesis.
        StringBuilder sbJ = new StringBuilder("BidiRun(start=");
        sbJ.append(this.start);
        sbJ.append(", end=");
        sbJ.append(this.end);
        sbJ.append(", isRtl=");
        return r9.b_2.i(sbJ, this.isRtl, ')');
    }
}
