// Stand-in for the payment SDK's log uploader (the SDK is not served here): builds the upload body and
// tells its listener when an upload is over.
package logging;

import org.json.JSONArray;

import java.util.List;

public final class LogUploader {
    public interface CompletionListener {
        void onComplete();
    }

    public CompletionListener completionListener;

    /** The records' messages as a JSON array. */
    public String createRequestBody(List<LogRecord> records) {
        JSONArray body = new JSONArray();
        for (LogRecord record : records) {
            body.put(record.message);
        }
        return body.toString();
    }
}
