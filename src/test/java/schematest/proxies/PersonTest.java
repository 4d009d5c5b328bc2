/*
 * Checks the Person proxy against the in-memory Core. A committed Person must load back by id with
 * the same names, the same equality and hash code, and a GUID taken from its id. Both the
 * context-taking and the plain forms of the setters, getters, commit and delete are used. Wrapping
 * null, an object of another entity, or the id of a Person that was never committed or was deleted
 * must throw IllegalArgumentException.
 */
package schematest.proxies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixObject;
import org.junit.Test;

public class PersonTest {
    /**
     * Each test gets its own context, but Core's committed map is static. Objects therefore stay
     * across tests, and ids keep counting up.
     */
    private final IContext context = Core.createSystemContext();

    /**
     * The lookup goes through Core.retrieveId, which finds nothing for an uncommitted or deleted
     * id. The tests expect Person.load to throw IllegalArgumentException in that case.
     */
    private Person load(Person person) throws CoreException {
        return Person.load(context, person.getMendixObject().getId());
    }

    @Test
    public void committedPersonLoadsBackWithItsNames() throws CoreException {
        Person person = new Person(context);
        person.setFirstName("Ada");
        person.setLastName(context, "Lovelace");
        person.commit();
        Person loaded = load(person);
        assertEquals("Ada", loaded.getFirstName(context));
        assertEquals("Lovelace", loaded.getLastName());
        assertEquals(person, loaded);
        assertEquals(person.hashCode(), loaded.hashCode());
        // The GUID is "ID_" followed by the numeric id, so id 3 gives "ID_3".
        assertEquals("ID_" + loaded.getMendixObject().getId().toLong(), loaded.getGUID());
        assertEquals("SchemaTest.Person", Person.getType());

        Person other = new Person(context);
        other.setFirstName(context, "Alan");
        other.commit(context);
        assertEquals("Alan", load(other).getFirstName());
    }

    @Test
    public void onlyCommittedPersonsCanBeWrapped() {
        assertThrows(IllegalArgumentException.class, () -> Person.initialize(context, (IMendixObject) null));
        IMendixObject other = Core.instantiate(context, "SchemaTest.Other");
        // The object's type is SchemaTest.Other, not SchemaTest.Person, and wrapping it is
        // expected to be rejected.
        assertThrows(IllegalArgumentException.class, () -> Person.initialize(context, other));
        Person neverCommitted = new Person(context);
        assertThrows(IllegalArgumentException.class, () -> load(neverCommitted));
    }

    @Test
    public void deletedPersonCanNoLongerBeLoaded() throws CoreException {
        Person person = new Person(context);
        person.commit();
        // Deleting removes the id from Core's committed map, so the load at the end finds nothing.
        person.delete();
        Person other = new Person(context);
        other.commit();
        other.delete(context);
        assertThrows(IllegalArgumentException.class, () -> load(person));
        assertThrows(IllegalArgumentException.class, () -> load(other));
    }
}
