/*
 * Mutable holder for one connection's name, endpoint, credentials, optional proxy and secure flag.
 */
package app.text;

public class ConnectionInfo {
    public String name = "";
    public String host = "";
    public String port = "";
    public String user = "";
    public String password = "";
    public PageData proxy = null;
    public boolean secure = false;
}
