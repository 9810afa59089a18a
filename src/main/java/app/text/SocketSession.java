package app.text;
import java.net.Socket;
import java.util.Hashtable;
import javax.net.ssl.SSLSocket;

public class SocketSession extends ConfigStore {

    public static final String DECODED_VALUE = ErrorMessages.decodeXorString("", 0, 7, 84);
    public static final String defaultAgent;
    public static final String[] LOOKUP_STRINGS;
    public static final int[] LOOKUP_VALUES;
    public CertStore listener, input, output2;
    public int port;
    public Socket socket;
    public SSLSocket sslSocket;
    public boolean connected, closed2, closed4;
    public Hashtable headers;
    public String lastMessage, host5 = defaultAgent, token = "", realm, peerHost, cipherName;
    public String[] cookies;
    public int flags2;
    public ConfigStore listener2;
}
