// Stand-in for com.xunmeng.exception.TraceException (not on Maven Central): an exception with a message.
package com.xunmeng.exception;

public class TraceException extends Exception {
    public TraceException(String message) {
        super(message);
    }
}
