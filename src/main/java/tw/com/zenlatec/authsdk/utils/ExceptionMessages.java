package tw.com.zenlatec.authsdk.utils;

/** Formats exception messages. */
public abstract class ExceptionMessages {

  /**
   * Returns a readable message for a given exception.
   */
  public static String describeException(Exception exception) {
    // A null message becomes "No message", e.g. "IOException: No message".
    String exceptionMessage = exception.getMessage() != null ? exception.getMessage() : "No message";
    return (exception.getClass().getSimpleName() + ": " + exceptionMessage);
  }

}
