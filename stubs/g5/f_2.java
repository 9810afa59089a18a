// Stand-in for the Facebook SDK's rule-file callback (a private lambda of ModelManager): gives the task its
// model and rule file.
package g5;

import com.facebook.appevents.internal.FileDownloadTask;

import java.io.File;

public final class f_2 implements FileDownloadTask.Callback {
    private final e_2.b_2 task;
    private final b_2 model;

    public f_2(e_2.b_2 task, b_2 model) {
        this.task = task;
        this.model = model;
    }

    @Override
    public void onComplete(File file) {
        task.model = model;
        task.ruleFile = file;
    }
}
