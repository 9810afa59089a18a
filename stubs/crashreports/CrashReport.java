// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (library internal): a report and its file.
package crashreports;

import java.io.File;

public final class CrashReport {
    private final String reportId;
    private final File reportFile;

    public CrashReport(String reportId, File reportFile) {
        this.reportId = reportId;
        this.reportFile = reportFile;
    }

    public String getReportId() {
        return reportId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
