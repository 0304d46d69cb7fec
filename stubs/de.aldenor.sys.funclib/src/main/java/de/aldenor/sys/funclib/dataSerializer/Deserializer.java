/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.dataSerializer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import de.aldenor.dav.daf.communication.dataRepresentation.AttributeBaseValueDataFactory;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.ReferenceAttributeType;
import de.aldenor.dav.daf.main.config.StringAttributeType;
import de.aldenor.dav.daf.main.config.TimeAttributeType;

/**
 * Reads a dataset of an attribute group from bytes: the attributes in their order, big-endian; a
 * list item by item, an array as int length and its items, an integer as long (unscaled), a time
 * as long ms, a text as modified UTF-8, a reference as long id (0: none).
 */
public class Deserializer {

	/** The format version read. */
	public static final int VERSION = 3;

	private final DataInputStream _in;

	Deserializer(final InputStream in) {
		_in = new DataInputStream(in);
	}

	/** @return the dataset of the attribute group read from the stream */
	public Data readData(final AttributeGroup atg, final DataModel modell) throws IOException {
		final Data data = AttributeBaseValueDataFactory.createAdapter(atg, atg.getAttributes());
		for (final Data item : data) {
			lese(item, modell);
		}
		return data;
	}

	private void lese(final Data d, final DataModel modell) throws IOException {
		if (d.isArray()) {
			final int n = _in.readInt();
			if (n < 0) {
				throw new IOException("Negative Feldlänge " + n + " bei " + d.getName());
			}
			d.asArray().setLength(n);
			for (int i = 0; i < n; i++) {
				lese(d.asArray().getItem(i), modell);
			}
		} else if (d.isList()) {
			for (final Data item : d) {
				lese(item, modell);
			}
		} else if (d.getAttributeType() instanceof StringAttributeType) {
			d.asTextValue().setText(_in.readUTF());
		} else if (d.getAttributeType() instanceof TimeAttributeType) {
			d.asTimeValue().setMillis(_in.readLong());
		} else if (d.getAttributeType() instanceof ReferenceAttributeType) {
			final long id = _in.readLong();
			d.asReferenceValue().setSystemObject(id == 0 ? null : modell.getObject(id));
		} else {
			d.asUnscaledValue().set(_in.readLong());
		}
	}
}
