/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.operatingMessage;

import de.aldenor.dav.daf.main.config.SystemObject;

/** Urlasser of an operating message: the user, the cause and the originator. */
public class MessageCauser {

	private final SystemObject _user;
	private final String _cause;
	private final String _causer;

	public MessageCauser(final SystemObject user, final String cause, final String causer) {
		_user = user;
		_cause = cause == null ? "" : cause;
		_causer = causer == null ? "" : causer;
	}

	public SystemObject getUser() { return _user; }

	public String getCause() { return _cause; }

	public String getCauser() { return _causer; }
}
