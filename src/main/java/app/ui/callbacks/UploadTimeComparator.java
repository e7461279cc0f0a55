/*
 * Sorts enhance tasks newest upload first by comparing the second task's time against the first; a
 * null upload time counts as 0, so such tasks sort after any with a positive time.
 */
package app.ui.callbacks;

import java.util.Comparator;

import ixvelio.app.remove.network.model.EnhanceVideoTask;

public final class UploadTimeComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        Long uploadedVideoAt = ((EnhanceVideoTask) o1).getUploadedVideoAt();
        Long time = uploadedVideoAt != null ? uploadedVideoAt.longValue() : 0L;
        Long uploadedVideoAt1 = ((EnhanceVideoTask) o).getUploadedVideoAt();
        return kotlin.comparisons.ComparisonsKt.compareValues(time, uploadedVideoAt1 != null ? uploadedVideoAt1.longValue() : 0L);
    }
}
