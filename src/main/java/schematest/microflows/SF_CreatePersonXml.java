/*
 * Builds one XML document that lists every committed Person and writes it to the SchemaTest log at
 * info level. Each Person gets one child element per Person.MemberNames constant, holding that
 * attribute's value as text. The parameter map is ignored.
 */
package schematest.microflows;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.MendixRuntimeException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixObject;
import schematest.proxies.Person;

import java.io.StringWriter;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * The microflow SchemaTest.SF_CreatePersonXml: logs the XML of every committed Person.
 */
public class SF_CreatePersonXml implements BiFunction<IContext, Map<String, Object>, Object>
{
	@Override
	public Object apply(IContext context, Map<String, Object> parameters)
	{
		try
		{
			StringWriter xml = new StringWriter();
			XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(xml);
			writer.writeStartElement("Persons");
			// The query returns only committed Persons, so an object that was created but never
			// committed is left out of the output.
			for (IMendixObject person : Core.retrieveXPathQuery(context, "//" + Person.entityName))
			{
				writer.writeStartElement("Person");
				for (Person.MemberNames member : Person.MemberNames.values())
				{
					writer.writeStartElement(member.toString());
					// A null attribute value becomes empty text, so an unset LastName writes an
					// empty element. writeCharacters escapes markup characters, so "Tur&ing" is
					// written as "Tur&amp;ing".
					writer.writeCharacters(Objects.toString(person.getValue(context, member.toString()), ""));
					writer.writeEndElement();
				}
				writer.writeEndElement();
			}
			// writeEndDocument closes any elements still open, which here is Persons.
			writer.writeEndDocument();
			writer.close();
			Core.getLogger("SchemaTest").info(xml.toString());
			return null;
		}
		catch (CoreException | XMLStreamException e)
		{
			// apply cannot throw checked exceptions, so both kinds are wrapped in an unchecked
			// one.
			throw new MendixRuntimeException(e);
		}
	}
}
