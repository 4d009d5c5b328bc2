/*
 * Commits two Persons and leaves a third uncommitted, then runs SF_CreatePersonXml through the
 * Microflows proxy. A handler on the SchemaTest logger catches what it logs. The test checks each
 * committed Person's element, including the escaped "&", and that the uncommitted Person is
 * absent.
 */
package schematest.proxies.microflows;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.Test;
import schematest.proxies.Person;

public class MicroflowsTest {
    /**
     * This is the same logger that Core.getLogger("SchemaTest") returns. The static field keeps a
     * strong reference to it, because LogManager holds loggers only weakly and could otherwise
     * drop the handler.
     */
    private static final Logger log = Logger.getLogger("SchemaTest");

    private static Person person(IContext context, String firstName, String lastName) {
        Person person = new Person(context);
        person.setFirstName(firstName);
        person.setLastName(lastName);
        return person;
    }

    @Test
    public void createPersonXmlLogsCommittedPersonsEscaped() throws CoreException {
        IContext context = Core.createSystemContext();
        List<String> logged = new ArrayList<>();
        log.addHandler(new Handler() {
            // getMessage gives the raw string the microflow passed, so the whole XML arrives as
            // one message.
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        person(context, "Grace", "Hopper").commit();
        person(context, "Alan", "Tur&ing").commit();
        // This Person is never committed and so must not appear in the XML.
        person(context, "Linus", "Torvalds");
        Microflows.sF_CreatePersonXml(context);
        String xml = logged.get(0);
        // The check uses contains rather than equals, because Persons committed by other tests in
        // the same JVM can also be listed.
        assertTrue(xml, xml.contains("<Person><FirstName>Grace</FirstName><LastName>Hopper</LastName></Person>"));
        assertTrue(xml, xml.contains("<Person><FirstName>Alan</FirstName><LastName>Tur&amp;ing</LastName></Person>"));
        assertFalse(xml, xml.contains("Linus"));
    }
}
