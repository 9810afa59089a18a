// Stand-in for the Facebook SDK's ModelManager (its TaskHandler is private in the library): one on-device ML
// task, its use case, rule file address and version, and the rule file and model once loaded.
package g5;

import java.io.File;

public final class e_2 {
    public static final class b_2 {
        public final String a;
        public final String c;
        public final int d;
        public File ruleFile;
        public g5.b_2 model;

        public b_2(String useCase, String ruleUri, int versionId) {
            this.a = useCase;
            this.c = ruleUri;
            this.d = versionId;
        }
    }
}
