/*
 * Runs after a model file has been downloaded. It parses the file into named float tensors,
 * renames them through the model's key mapping and builds a model from them. It then passes that
 * model to each waiting task's rule-file step. File layout: a 4-byte little-endian length, a JSON
 * object of that length mapping names to shapes, then raw little-endian floats for each tensor in
 * sorted-name order. Any failure on the way leaves no model, and no task is notified.
 */
package app.callbacks;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.MTensor;
import com.facebook.appevents.ml.Utils;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class RuleFileLoader implements FileDownloadTask.Callback {
    /**
     * Tasks waiting for this model; each one gets its rule file resolved once the model is built.
     */
    public final List slaves;

    public RuleFileLoader(List list) {
        this.slaves = list;
    }

    @Override
    public final void onComplete(File file) {
        List slaves = this.slaves;
        Intrinsics.checkNotNullParameter(slaves, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        // When Utils is disabled, parsing is skipped and weights stay null.
        boolean disabled = CrashShieldHandler.isObjectCrashing(Utils.class);
        int nameIndex = 0;
        HashMap weights;
        // Only the "break parse" reached after reading every key keeps the filled map. Every other
        // exit, whether a short file, truncated tensor data or an exception, falls through and
        // sets weights to null.
        parse: {
            if (!disabled) {
                try {
                    InputStream fileInputStream = new FileInputStream(file);
                    // available() is used as the file length, so the whole file is read into one
                    // array.
                    int available = fileInputStream.available();
                    DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                    byte[] bytes = new byte[available];
                    dataInputStream.readFully(bytes);
                    dataInputStream.close();
                    if (available >= 4) {
                        // first four bytes: length of the JSON header that follows
                        ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                        header.order(ByteOrder.LITTLE_ENDIAN);
                        // With a header of 10, the JSON occupies bytes 4 to 13 and tensor data
                        // starts at offset 14.
                        int jsonLength = header.getInt();
                        int offset = jsonLength + 4;
                        if (available >= offset) {
                            String json = new String(bytes, 4, jsonLength, Charsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(json);
                            JSONArray names = jsonObject.names();
                            int length = names.length();
                            String[] keys = new String[length];
                            int lastKey = length - 1;
                            if (lastKey >= 0) {
                                int keyIndex = 0;
                                while (true) {
                                    int nextKey = keyIndex + 1;
                                    keys[keyIndex] = names.getString(keyIndex);
                                    if (nextKey > lastKey) {
                                        break;
                                    }
                                    keyIndex = nextKey;
                                }
                            }
                            if (length > 1) {
                                // Keys are sorted because the float data is stored in sorted-name
                                // order. JSON name order would not match that.
                                Arrays.sort(keys);
                            }
                            weights = new HashMap<>();
                            int dim = 0;
                            while (true) {
                                if (nameIndex >= length) {
                                    break parse;
                                }
                                String key = keys[nameIndex];
                                nameIndex++;
                                if (key == null) {
                                    continue;
                                }
                                JSONArray shapeArray = jsonObject.getJSONArray(key);
                                int shapeLength = shapeArray.length();
                                int[] shape = new int[shapeLength];
                                int lastDim = shapeLength - 1;
                                int count;
                                if (lastDim >= 0) {
                                    count = 1;
                                    while (true) {
                                        int nextDim = dim + 1;
                                        shape[dim] = shapeArray.getInt(dim);
                                        // The element count is the product of the shape: [2, 3]
                                        // gives 6 floats. An empty shape gives 1, a scalar.
                                        count *= shape[dim];
                                        if (nextDim > lastDim) {
                                            break;
                                        }
                                        dim = nextDim;
                                    }
                                } else {
                                    count = 1;
                                }
                                int byteCount = count * 4;
                                // Six floats take 24 bytes, so data starting at offset 14 runs to
                                // 38, which becomes the next tensor's offset.
                                int end = offset + byteCount;
                                // A tensor running past the end of the file stops the loop, and
                                // the whole result becomes null rather than a partial map.
                                if (end > available) {
                                    break;
                                }
                                ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                data.order(ByteOrder.LITTLE_ENDIAN);
                                MTensor tensor = new MTensor(shape);
                                data.asFloatBuffer().get(tensor.getData(), 0, count);
                                weights.put(key, tensor);
                                // dim is reset so the next shape is read from its first entry.
                                dim = 0;
                                offset = end;
                            }
                        }
                    }
                } catch (Exception e) {
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, Utils.class);
                }
            }
            weights = null;
        }
        HashMap renamed;
        rename: {
            invalid: {
                if (weights != null) {
                    renamed = new HashMap<>();
                    Map keyMapping;
                    if (!CrashShieldHandler.isObjectCrashing(g5.Model.class)) {
                        try {
                            keyMapping = g5.Model.mapping;
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, g5.Model.class);
                            keyMapping = null;
                        }
                    } else {
                        keyMapping = null;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                        String key = (String) entry.getKey();
                        // Keys found in the mapping are replaced by their mapped name, and other
                        // keys are kept as they are. A key that maps to null discards the whole
                        // renamed map.
                        if (keyMapping.containsKey(entry.getKey())) {
                            key = (String) keyMapping.get(entry.getKey());
                            if (key == null) {
                                break invalid;
                            }
                        }
                        renamed.put(key, entry.getValue());
                    }
                    break rename;
                }
            }
            renamed = null;
        }
        g5.Model model;
        if (renamed == null) {
            model = null;
        } else {
            model = null;
            try {
                // A constructor failure, such as a required tensor being missing, is swallowed and
                // leaves model null, so no task is notified.
                model = new g5.Model(renamed, null);
            } catch (Exception e) {
            }
        }
        if (model != null) {
            for (g5.ModelManager.TaskHandler slave : (List<g5.ModelManager.TaskHandler>) slaves) {
                // With use case "X" and version id 3 the rule file is named "X_3_rule" inside the
                // ML directory.
                String fileName = new StringBuilder().append(slave.useCase).append('_').append(slave.versionId).append("_rule").toString();
                String url = slave.ruleUri;
                g5.RuleFileCallback ruleCallback = new g5.RuleFileCallback(slave, model);
                File ruleFile = new File(Utils.getMlDir(), fileName);
                // The rule file is downloaded only when a URL exists and the file is not already
                // on disk. Otherwise the callback runs at once with the local file, even if there
                // is no URL and the file is absent.
                if (url != null && !ruleFile.exists()) {
                    new FileDownloadTask(url, ruleFile, ruleCallback).execute(new String[0]);
                    continue;
                }
                ruleCallback.onComplete(ruleFile);
            }
        }
    }
}
