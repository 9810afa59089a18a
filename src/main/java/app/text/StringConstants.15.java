package app.text;

import java.util.Hashtable;

public class StringConstants 
{
    public static final String textConstant = ErrorMessages.decodeXorString("", 0x4b1f, 24, 0x78);

    public Node handler = null;

    public Provider provider = null;

    public Hashtable entries = new Hashtable();

}
