/*
 * Background thread that closes a challenge screen: it queries the session's client, checks the
 * launcher's dismiss handler, and then tells the status receiver that the challenge was cancelled.
 * If the query throws ChallengeException, the error is reported and the thread stops. If the check
 * fails, a message is logged and no receiver is notified. On every path the finally block
 * dismisses the launcher's progress and finishes the activity.
 */
package app.text;

import nts.ErrorMessages;
import nts.SdkSession;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.log.ChallengeStatusReceiver;

public class ExitThread extends Thread
{
    /**
     * The launcher and activity are captured at construction and used only by run.
     */
    public final /* synthetic */ ChallengeLauncher this$0;
    public final /* synthetic */ AppCompatActivity val$activity;
    
    public ExitThread(final ChallengeLauncher this$0, final AppCompatActivity val$activity) {
        super();
        this.this$0 = this$0;
        this.val$activity = val$activity;
    }
    
    @Override
    public void run() {
        try {
            final SdkSession instance = SdkSession.INSTANCE;
            // Must pass before core is read from the session.
            instance.checkInitialized();
            final AuthClient core = instance.core;
            try {
                core.queryInfo(ErrorMessages.decodeXorString("", 159, 33, 62));
            }
            catch (final ChallengeException ex) {
                SdkSession.INSTANCE.reportRuntimeError(ex);
                return;
            }
            if (!ChallengeLauncher.verifyChallenge(this.this$0.dismissHandler)) {
                instance.logInfo(ErrorMessages.decodeXorString("", 192, 50, 7));
                return;
            }
            ChallengeCallback errorReporter = instance.getErrorReporter();
            // A null reporter throws here, outside the inner catch, so the exception leaves run
            // once the finally block has run.
            Objects.requireNonNull(errorReporter);
            try {
                final ChallengeStatusReceiver receiver = errorReporter.receiver;
                if (receiver != null) {
                    receiver.cancelled();
                }
            }
            catch (final NullPointerException ex2) {
                // A NullPointerException raised while notifying the receiver is logged and is not
                // rethrown.
                SdkSession.INSTANCE.logError(ex2.getMessage());
            }
        }
        finally {
            // Runs even after the early returns above, so the progress is always dismissed and the
            // activity finished.
            ChallengeLauncher.dismissProgress(this.this$0);
            this.val$activity.finish();
        }
    }
}
