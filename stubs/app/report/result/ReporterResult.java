// Stand-in for the Coral ad SDK reporter's start result (imported under app.report.result).
package app.report.result;

public enum ReporterResult {
    REPORTER_OK(0, "ok"),
    REPORTER_FAILED(1, "reporter start failed");

    public final int code;
    public final String message;

    ReporterResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
