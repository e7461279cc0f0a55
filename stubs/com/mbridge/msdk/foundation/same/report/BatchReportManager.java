// Stand-in for the Mintegral SDK's batch report manager
// (com.mbridge.msdk.foundation.same.report.BatchReportManager): reports kept to be sent together,
// when batching is on (off, as no Mintegral setting turns it on).
package com.mbridge.msdk.foundation.same.report;

import java.util.ArrayList;
import java.util.List;

public final class BatchReportManager {
    private static final BatchReportManager INSTANCE = new BatchReportManager();
    private final List<String> reports = new ArrayList<>();
    private boolean batchEnabled;

    public static BatchReportManager getInstance() {
        return INSTANCE;
    }

    public boolean isBatchEnabled() {
        return this.batchEnabled;
    }

    public synchronized void addReport(String report) {
        this.reports.add(report);
    }
}
