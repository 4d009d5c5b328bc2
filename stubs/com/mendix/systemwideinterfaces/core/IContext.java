// Stand-in for the host runtime's API: the context that calls run in.
package com.mendix.systemwideinterfaces.core;

public interface IContext {
}
