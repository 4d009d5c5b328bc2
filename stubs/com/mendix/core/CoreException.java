// Stand-in for the host runtime's API: the checked exception of its Core.
package com.mendix.core;

public class CoreException extends Exception {
    public CoreException(String message) {
        super(message);
    }
}
