/*
 * Runs the SchemaTest.SF_CreatePersonXml microflow through Core.execute with an empty parameter
 * map, rethrowing any CoreException as an unchecked MendixRuntimeException.
 */
package schematest.proxies.microflows;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.MendixRuntimeException;
import com.mendix.systemwideinterfaces.core.IContext;

import java.util.HashMap;

public class Microflows
{
	public static void sF_CreatePersonXml(IContext context)
	{
		try
		{
			Core.execute(context, "SchemaTest.SF_CreatePersonXml", new HashMap<String, Object>());
		}
		catch (CoreException e)
		{
			// Wrapping the checked exception lets callers invoke this without declaring or
			// catching CoreException.
			throw new MendixRuntimeException(e);
		}
	}
}
