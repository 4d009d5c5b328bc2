package schematest.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

public class Person {
    private final IMendixObject personMendixObject;
    private final IContext context;

    /**
     * Internal name of this entity
     */
    public static final String entityName = "SchemaTest.Person";

    /**
     * Enum describing members of this entity
     */
    public enum MemberNames {
        FirstName("FirstName"),
        LastName("LastName");

        /**
         * Passed as the member name to getValue and setValue, so it must match the attribute name
         * in the entity.
         */
        private String metaName;

        MemberNames(String s) {
            metaName = s;
        }

        @Override
        public String toString() {
            return metaName;
        }
    }

    public Person(IContext context) {
        // A new, uncommitted object is created and then goes through the same type check as a
        // wrapped one.
        this(context, Core.instantiate(context, entityName));
    }

    protected Person(IContext context, IMendixObject personMendixObject) {
        if (personMendixObject == null) {
            throw new IllegalArgumentException("The given object cannot be null.");
        }
        // isSubClassOf accepts the entity itself and any specialization of it; any other type is
        // rejected here rather than failing later in get/set calls.
        if (!Core.isSubClassOf(Person.entityName, personMendixObject.getType())) {
            throw new IllegalArgumentException("The given object is not a " + Person.entityName);
        }

        this.personMendixObject = personMendixObject;
        this.context = context;
    }

    /**
     * @deprecated Use 'Person.load(IContext, IMendixIdentifier)' instead.
     */
    @Deprecated
    public static Person initialize(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException {
        return Person.load(context, mendixIdentifier);
    }

    /**
     * Initialize a proxy using context (recommended). This context will be used for security checking when the get- and set-methods without context parameters are called.
     * The get- and set-methods with context parameter should be used when for instance sudo access is necessary (IContext.createSudoClone() can be used to obtain sudo access).
     */
    public static Person initialize(IContext context, IMendixObject mendixObject) {
        return new Person(context, mendixObject);
    }

    public static Person load(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException {
        IMendixObject mendixObject = Core.retrieveId(context, mendixIdentifier);
        // If retrieval yields null, the constructor rejects it with IllegalArgumentException.
        return Person.initialize(context, mendixObject);
    }

    /**
     * Commit the changes made on this proxy object.
     */
    public final void commit() throws CoreException {
        Core.commit(context, getMendixObject());
    }

    /**
     * Commit the changes made on this proxy object using the specified context.
     */
    public final void commit(IContext context) throws CoreException {
        // This context is used instead of the one stored in the proxy.
        Core.commit(context, getMendixObject());
    }

    /**
     * Delete the object.
     */
    public final void delete() {
        Core.delete(context, new IMendixObject[]{getMendixObject()});
    }

    /**
     * Delete the object using the specified context.
     */
    public final void delete(IContext context) {
        Core.delete(context, new IMendixObject[]{getMendixObject()});
    }

    /**
     * @return value of FirstName
     */
    public final String getFirstName() {
        // The context-less accessors use the context given at construction, not the caller's.
        return getFirstName(getContext());
    }

    /**
     * @param context
     * @return value of FirstName
     */
    public final String getFirstName(IContext context) {
        return (String) getMendixObject().getValue(context, MemberNames.FirstName.toString());
    }

    /**
     * Set value of FirstName
     *
     * @param firstname
     */
    public final void setFirstName(String firstname) {
        setFirstName(getContext(), firstname);
    }

    /**
     * Set value of FirstName
     *
     * @param context
     * @param firstname
     */
    public final void setFirstName(IContext context, String firstname) {
        getMendixObject().setValue(context, MemberNames.FirstName.toString(), firstname);
    }

    /**
     * @return value of LastName
     */
    public final String getLastName() {
        return getLastName(getContext());
    }

    /**
     * @param context
     * @return value of LastName
     */
    public final String getLastName(IContext context) {
        return (String) getMendixObject().getValue(context, MemberNames.LastName.toString());
    }

    /**
     * Set value of LastName
     *
     * @param lastname
     */
    public final void setLastName(String lastname) {
        setLastName(getContext(), lastname);
    }

    /**
     * Set value of LastName
     *
     * @param context
     * @param lastname
     */
    public final void setLastName(IContext context, String lastname) {
        getMendixObject().setValue(context, MemberNames.LastName.toString(), lastname);
    }

    /**
     * @return the IMendixObject instance of this proxy for use in the Core interface.
     */
    public final IMendixObject getMendixObject() {
        return personMendixObject;
    }

    /**
     * @return the IContext instance of this proxy, or null if no IContext instance was specified at initialization.
     */
    public final IContext getContext() {
        return context;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only proxies of exactly the same class compare equal, so a subclass proxy never equals a
        // Person proxy even when both wrap the same object.
        if (obj != null && getClass().equals(obj.getClass())) {
            final Person that = (Person) obj;
            // Equality is delegated to the wrapped object, so two proxies over the same object are
            // equal.
            return (this.getMendixObject().equals(that.getMendixObject()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals, which also compares only the wrapped object.
        return getMendixObject().hashCode();
    }

    /**
     * @return String name of this class
     */
    public static String getType() {
        return Person.entityName;
    }

    /**
     * @return String GUID from this object, format: ID_0000000000
     * @deprecated Use getMendixObject().getId().toLong() to get a unique identifier for this object.
     */
    @Deprecated
    public String getGUID() {
        // An id of 42 gives "ID_42"; the number is not padded.
        return "ID_" + getMendixObject().getId().toLong();
    }
}
