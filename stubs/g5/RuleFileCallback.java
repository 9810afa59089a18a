// Stand-in for the Facebook SDK's rule-file callback (a private lambda of ModelManager): gives the task its
// model and rule file.
package g5;

import com.facebook.appevents.internal.FileDownloadTask;

import java.io.File;

public final class RuleFileCallback implements FileDownloadTask.Callback {
    private final ModelManager.TaskHandler task;
    private final Model model;

    public RuleFileCallback(ModelManager.TaskHandler task, Model model) {
        this.task = task;
        this.model = model;
    }

    @Override
    public void onComplete(File file) {
        task.model = model;
        task.ruleFile = file;
    }
}
