/*
 * Runs a SocketSession's blocking SSL handshake on its own thread and then reports the result
 * through completeHandshake. Success reports null. Failure reports a CryptoException with code
 * 13003 that carries the IOException message.
 */
package app.text;

import nts.ErrorMessages;

import java.io.IOException;

/**
 * The HandshakeThread class performs the SSL handshake in a thread.
 */
public class HandshakeThread extends Thread
{
  public HandshakeThread(SocketSession connection, boolean[] completionFlag)
  {
    this.connection = connection;
    flags = completionFlag;
  }

  @Override
  public void run()
  {
    try {
      connection.sslSocket.startHandshake();

      // Holding connection.lock makes completion wait for other code that locks the same object.
      synchronized (connection.lock)
      {
        connection.completeHandshake(null, flags);
      }
    } catch (IOException ex) {
      synchronized (connection.lock)
      {
        // The error text is a decoded prefix followed by the message of the IOException.
        String err = ErrorMessages.decodeXorString("", 597, 38, 107)  + ex.getMessage() + "";
        CryptoException e = new CryptoException(null, 13003, err);
        connection.completeHandshake(e, flags);
      }
    }
  }

  public final SocketSession connection;
  public final boolean[] flags;
}
