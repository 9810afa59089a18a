// Stand-in for the Facebook SDK's ModelManager (its TaskHandler is private in the library): one on-device ML
// task, its use case, rule file address and version, and the rule file and model once loaded.
package g5;

import java.io.File;

public final class ModelManager {
    public static final class TaskHandler {
        public final String useCase;
        public final String ruleUri;
        public final int versionId;
        public File ruleFile;
        public Model model;

        public TaskHandler(String useCase, String ruleUri, int versionId) {
            this.useCase = useCase;
            this.ruleUri = ruleUri;
            this.versionId = versionId;
        }
    }
}
