package app.text;

import androidx.activity.m_2;

public class CertStore extends BaseCodec {

   public byte[] encoded = BuildConfig.EMPTY_BYTES;
   public byte[] content = Constants.toBytes("");
   public String name = "";
   public String alias = "";
   public int type = 0;
   public int offset = 0;
   public boolean enabled = !OptionStore.isEnabled;
   public boolean checkTime = false;
   public String encoding = "";
   public boolean active = true;

   // Parses "name=value" lines and applies each known setting; unknown names are rejected.
   public final void parseSettings(final String text, final boolean init) {
      if (Constants.isNullOrEmpty(text)) {
         return;
      }
      String[] lines = Constants.split(text, "\n", true, false);

      for (int i = 0; i < lines.length; ++i) {
         String line = lines[i];
         if (line.endsWith("\r")) {
            line = line.substring(0, line.length() - 1);
         }

         ParamEntry entry = new ParamEntry(line, false);
         if (entry.nameEquals(StringDecoder.decode("",
                 137, 13, 29))) {
            entry.isTrue();
         } else if (entry.nameEquals(StringDecoder.decode("",
                 150, 22, 82))) {
            this.enabled = entry.isTrue();
         } else if (entry.nameEquals(StringDecoder.decode("",
                 172, 8, 9))) {
            this.offset = entry.parseIntValue();
         } else if (entry.nameEquals(StringDecoder.decode("",
                 180, 15, 2))) {
            this.active = entry.isTrue();
         } else if (entry.nameEquals(StringDecoder.decode("",
                 195, 10, 127))) {
            this.encoding = entry.value;
         } else {
            if (!entry.nameEquals(StringDecoder.decode("",
                    205, 13, 38))) {
               throw new ProtocolException(null, 202,
                       m_2.b(new StringBuilder()
                       .append(StringDecoder.decode("",
                       218, 30, 78)), entry.name, ""));
            }

            this.checkTime = entry.isTrue();
         }
      }

      if (init) {
         this.init(this.type, this.content, this.name, this.alias, this.encoded);
      }
   }
}
