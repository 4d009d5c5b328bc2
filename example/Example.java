// Does the host runtime's part: creates, commits and loads a Person for each pair of names given,
// then runs the microflow SF_CreatePersonXml.
import com.mendix.core.Core;
import com.mendix.systemwideinterfaces.core.IContext;
import schematest.proxies.Person;
import schematest.proxies.microflows.Microflows;

public class Example {
    public static void main(String[] args) throws Exception {
        IContext context = Core.createSystemContext();
        for (int i = 0; i + 1 < args.length; i += 2) {
            Person person = new Person(context);
            person.setFirstName(args[i]);
            person.setLastName(args[i + 1]);
            person.commit();
            Person loaded = Person.load(context, person.getMendixObject().getId());
            System.out.println(loaded.getGUID() + ": " + loaded.getFirstName() + " " + loaded.getLastName());
        }
        Microflows.sF_CreatePersonXml(context);
    }
}
