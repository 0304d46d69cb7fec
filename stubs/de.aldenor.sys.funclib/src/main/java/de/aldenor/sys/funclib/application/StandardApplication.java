/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.application;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.sys.funclib.commandLineArgs.ArgumentList;

/** An application that StandardApplicationRunner starts: arguments first, then the connection. */
public interface StandardApplication {

	void parseArguments(ArgumentList argumentList) throws Exception;

	void initialize(ClientDavInterface connection) throws Exception;
}
