/*
 * Checked exception carrying a message and, optionally, its cause.
 */
package errors;

public final class ServiceException extends Exception {
  public ServiceException(String message) {
    super(message);
  }

  public ServiceException(String message, Exception cause) {
    super(message, cause);
  }
}
