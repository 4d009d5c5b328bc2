// Stand-in for the host runtime's API: holds objects in memory and runs the project's microflow classes.
package com.mendix.core;

import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.logging.Logger;
import java.util.stream.Collectors;

public final class Core {
    /**
     * Committed objects live only in this static map for the life of the JVM, whereas the real
     * Core stores them in the application's database.
     */
    private static final Map<Long, IMendixObject> committed = new LinkedHashMap<>();
    private static long lastId;

    public static IContext createSystemContext() {
        return new IContext() {
        };
    }

    public static IMendixObject instantiate(IContext context, String entityName) {
        long id = ++lastId;
        Map<String, Object> values = new HashMap<>();
        return new IMendixObject() {
            public String getType() {
                return entityName;
            }

            public IMendixIdentifier getId() {
                return () -> id;
            }

            public Object getValue(IContext context, String memberName) {
                return values.get(memberName);
            }

            public void setValue(IContext context, String memberName, Object value) {
                values.put(memberName, value);
            }
        };
    }

    // This stand-in knows no generalizations, so an entity is a subclass of itself alone.
    public static boolean isSubClassOf(String superName, String typeName) {
        return superName.equals(typeName);
    }

    public static void commit(IContext context, IMendixObject object) throws CoreException {
        // The object itself is stored, so later setValue calls show up on retrieve without another
        // commit, unlike the real runtime.
        committed.put(object.getId().toLong(), object);
    }

    public static IMendixObject retrieveId(IContext context, IMendixIdentifier id) throws CoreException {
        return committed.get(id.toLong());
    }

    // Understands only "//Module.Entity": the committed objects of that entity, in commit order.
    public static List<IMendixObject> retrieveXPathQuery(IContext context, String xpath) throws CoreException {
        return committed.values().stream().filter(o -> xpath.equals("//" + o.getType())).collect(Collectors.toList());
    }

    public static void delete(IContext context, IMendixObject... objects) {
        for (IMendixObject object : objects) {
            committed.remove(object.getId().toLong());
        }
    }

    // Runs "Module.Name" as the class module.microflows.Name, a BiFunction made with its no-argument constructor.
    @SuppressWarnings("unchecked")
    public static Object execute(IContext context, String name, Map<String, Object> params) throws CoreException {
        int dot = name.indexOf('.');
        try {
            Class<?> microflow = Class.forName(name.substring(0, dot).toLowerCase() + ".microflows" + name.substring(dot));
            return ((BiFunction<IContext, Map<String, Object>, Object>) microflow.getDeclaredConstructor().newInstance())
                    .apply(context, params);
        } catch (ReflectiveOperationException e) {
            throw new CoreException("No microflow " + name);
        }
    }

    /**
     * This stub returns a java.util.logging Logger, whereas the real Core.getLogger returns the
     * runtime's ILogNode.
     */
    public static Logger getLogger(String name) {
        return Logger.getLogger(name);
    }
}
