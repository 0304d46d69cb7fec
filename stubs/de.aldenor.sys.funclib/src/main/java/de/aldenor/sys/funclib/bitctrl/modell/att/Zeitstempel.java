/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.att;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A point in time in ms since 1970. */
public class Zeitstempel extends Zahl<Long> {

	private static final long serialVersionUID = 1L;

	public Zeitstempel() {
		this(System.currentTimeMillis());
	}

	public Zeitstempel(final long zeit) {
		super(zeit);
	}

	public long getTime() { return getValue(); }

	public Date toDate() { return new Date(getTime()); }

	@Override
	public String toString() { return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss,SSS").format(toDate()); }
}
