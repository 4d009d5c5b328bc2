// Stand-in for the host runtime's API: its unchecked exception.
package com.mendix.systemwideinterfaces;

public class MendixRuntimeException extends RuntimeException {
    public MendixRuntimeException(Throwable cause) {
        super(cause);
    }
}
