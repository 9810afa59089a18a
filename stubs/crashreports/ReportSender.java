// Stand-in for Crashlytics' DataTransportCrashlyticsReportSender (library internal).
package crashreports;

public final class ReportSender {
}
