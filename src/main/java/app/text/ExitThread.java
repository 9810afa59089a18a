package app.text;

import nts.ErrorMessages;
import nts.SdkSession;

import ui.HostActivity;

import java.util.Objects;

import callback.ChallengeReceiver;

public class ExitThread extends Thread
{
    public final /* synthetic */ ChallengeLauncher this$0;
    public final /* synthetic */ HostActivity val$activity;
    
    public ExitThread(final ChallengeLauncher this$0, final HostActivity val$activity) {
        super();
        this.this$0 = this$0;
        this.val$activity = val$activity;
    }
    
    @Override
    public void run() {
        try {
            final SdkSession instance = SdkSession.INSTANCE;
            instance.checkInitialized();
            final AuthClient core = instance.core;
            try {
                core.queryInfo(ErrorMessages.decodeXorString("", 159, 33, 62));
            }
            catch (final SessionException ex) {
                SdkSession.INSTANCE.reportRuntimeError(ex);
                return;
            }
            if (!ChallengeLauncher.verifyChallenge(this.this$0.dismissHandler)) {
                instance.logInfo(ErrorMessages.decodeXorString("", 192, 50, 7));
                return;
            }
            ChallengeCallback errorReporter = instance.getErrorReporter();
            Objects.requireNonNull(errorReporter);
            try {
                final ChallengeReceiver receiver = errorReporter.receiver;
                if (receiver != null) {
                    receiver.cancelled();
                }
            }
            catch (final NullPointerException ex2) {
                SdkSession.INSTANCE.logError(ex2.getMessage());
            }
        }
        finally {
            ChallengeLauncher.dismissProgress(this.this$0);
            this.val$activity.finish();
        }
    }
}
