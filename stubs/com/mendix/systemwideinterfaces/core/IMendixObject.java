// Stand-in for the host runtime's API: an object of an entity, with its attribute values.
package com.mendix.systemwideinterfaces.core;

public interface IMendixObject {
    String getType();

    IMendixIdentifier getId();

    Object getValue(IContext context, String memberName);

    void setValue(IContext context, String memberName, Object value);
}
