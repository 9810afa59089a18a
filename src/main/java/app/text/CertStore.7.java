package app.text;
import java.util.Hashtable;
import java.util.Vector;

public class CertStore extends BaseCodec {

    public static String DEFAULT_ENTRY_NAME;
    public Vector entries = null;
    public CryptoProvider certProcessor = null;
    public boolean initialized = false;

    public Hashtable getTable() {

        if ( this.certProcessor != null ) {
            return ((TableHolder) this.certProcessor).table;
        } else {
            return new Hashtable();
        }
    }

    public void setEntry( String name, byte[] entryValue )
    {
        if ( !this.initialized )
        {
            throw new ProtocolException( (String)null, 202, ErrorMessages.getMessage( "", 919, 58, 29 ) );
        }
        if ( this.entries == null )
        {
            loadEntries();
        }
        if ( this.entries != null )
        {
            for ( int i = 0; i < this.entries.size(); i++ )
            {
                NamedValue entry = (NamedValue) this.entries.elementAt( i );
                if ( name.equals( entry.name ) )
                {
                    // Existing entry: replace its value in place
                    entry.encodedValue = ValueEncoder.encode( entryValue );
                    return;
                }
            }
            NamedValue newEntry = new NamedValue( name, ValueEncoder.encode( entryValue ), false );
            this.entries.add( newEntry );
        }
    }

}
