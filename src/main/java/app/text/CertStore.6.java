package app.text;
import java.util.Vector;

/**
 * Holds binary content, a name and an optional reader over its child entries.
 */
public class CertStore extends BaseCodec {

 public byte[] content = Constants.decodeBytes("");

 public String name = "";

 /**
  * Reader whose entries select the children returned by {@link #findChildren(String)}; when null,
  * all children are returned.
  */
 public InputReader children = null;

 /**
  * Collects the children selected by the entries of {@code children} and, when given, by the
  * entries parsed from {@code excludeNames}.
  */
 public CertStore[] findChildren(String excludeNames) {
  if (children == null)
   return getChildren();
  try {
   Vector v = new Vector<>();
   Vector relevant = children.getEntries();
   String names = "";
   for (int i = 0; i < relevant.size(); i++) {
    Node n = (Node) relevant.get(i);
    names +=
      Constants.asString(Constants.join(
        n.entry.data.value(),
        ErrorMessages.decode("", 719,
          11, 110)));
   }
   if (!Constants.isEmpty(excludeNames)) {
    InputReader r = new InputReader();
    r.parse(Constants.encode(excludeNames), "");
    Vector names2 = r.getEntries();
    for (int i = 0; i < names2.size(); i++) {
     Node n = (Node) names2.get(i);
     names +=
       Constants.asString(Constants.join(
         n.entry.data.value(),
         ErrorMessages.decode("", 730,
           11, 26)));
    }
   }
   Loader.collect(this, names, v);
   return (CertStore[]) v.toArray(new CertStore[0]);
  } catch (Exception e) {
   throw new CryptoException(null, 274,
     ErrorMessages.decode("", 741, 38, 51) + CryptoException.describe(e));
  }
 }

 public static final String ALGORITHM;

 public static final String DEFAULT_ENTRY_NAME;

}
