// Stand-in for the host runtime's API: the id of an object.
package com.mendix.systemwideinterfaces.core;

public interface IMendixIdentifier {
    long toLong();
}
