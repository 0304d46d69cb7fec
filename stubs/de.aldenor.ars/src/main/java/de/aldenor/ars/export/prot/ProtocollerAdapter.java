/* Stand-in for the de.aldenor.ars library (stubs/): outside code that no registry serves. */
package de.aldenor.ars.export.prot;

import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

import de.aldenor.dav.daf.main.archive.ArchiveData;

/** Writes the records of an export as XML or as SQL inserts. */
public class ProtocollerAdapter {
	private final Writer _aus;
	private final SqlProperties _sql;
	private final SimpleDateFormat _zeit = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

	/** sql null: XML. */
	public ProtocollerAdapter(Writer aus, SqlProperties sql) {
		_aus = aus;
		_sql = sql;
	}

	public void beginn() throws IOException {
		if(_sql == null) _aus.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<archivdaten>\n");
		else _aus.write("CREATE TABLE IF NOT EXISTS " + _sql.getTabelle() + " (objekt VARCHAR(255), atg VARCHAR(255), aspekt VARCHAR(255), datenzeit TIMESTAMP, archivzeit TIMESTAMP, art VARCHAR(32), daten TEXT);\n");
	}

	public void datensatz(ArchiveData d) throws IOException {
		String[] w = {d.getObject().getPidOrId(), d.getDataDescription().getAttributeGroup().getPid(), d.getDataDescription().getAspect().getPid(),
				_zeit.format(new Date(d.getDataTime())), _zeit.format(new Date(d.getArchiveTime())), String.valueOf(d.getDataType()), d.getData() == null ? "" : d.getData().toString()};
		if(_sql == null) {
			_aus.write("  <datensatz objekt=\"" + xml(w[0]) + "\" atg=\"" + xml(w[1]) + "\" aspekt=\"" + xml(w[2]) + "\" datenzeit=\"" + w[3] + "\" archivzeit=\"" + w[4] + "\" art=\"" + w[5] + "\">" + xml(w[6]) + "</datensatz>\n");
			return;
		}
		StringBuilder sb = new StringBuilder("INSERT INTO " + _sql.getTabelle() + " VALUES (");
		for(int i = 0; i < w.length; i++) sb.append(i > 0 ? ", '" : "'").append(w[i].replace("'", "''")).append('\'');
		_aus.write(sb.append(");\n").toString());
	}

	public void ende() throws IOException {
		if(_sql == null) _aus.write("</archivdaten>\n");
		_aus.flush();
	}

	static String xml(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
