/* Stand-in for the de.aldenor.ars library (stubs/): outside code that no registry serves. */
package de.aldenor.ars.export;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import de.aldenor.ars.export.exceptions.InvalidObjectException;
import de.aldenor.ars.export.prot.SqlProperties;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;

/** What an export writes: the data specifications, the connection whose archive answers, format and file. */
public class ExportProfile {
	public static final ExportProfile SINGLETON_INSTANCE = new ExportProfile();

	/** The output format. */
	public enum Format {
		XML, SQL
	}

	private final DataspecificationList _liste = new DataspecificationList();
	private ClientDavInterface _dav;
	private Format _format = Format.XML;
	private String _datei;
	private SqlProperties _sql = new SqlProperties();

	public void setConnection(ClientDavInterface dav) {
		_dav = dav;
	}

	public ClientDavInterface getConnection() {
		return _dav;
	}

	public void setFormat(Format format) {
		_format = format;
	}

	public Format getFormat() {
		return _format;
	}

	public void setOutputFile(String datei) {
		_datei = datei;
	}

	public String getOutputFile() {
		return _datei;
	}

	public void setSqlProperties(SqlProperties sql) {
		_sql = sql;
	}

	public SqlProperties getSqlProperties() {
		return _sql;
	}

	public DataspecificationList getDataSpecificationList() {
		return _liste;
	}

	/** Replaces the data specifications with those of a file that DataspecificationList.saveToFile wrote. */
	public void loadDataspecificationFile(String datei) throws SAXException, IOException {
		if(_dav == null) throw new IOException("Keine Verbindung zum Datenverteiler");
		DataModel dm = _dav.getDataModel();
		try {
			NodeList specs = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(datei)).getElementsByTagName("spezifikation");
			List<Dataspecification> neu = new ArrayList<>();
			for(int i = 0; i < specs.getLength(); i++) {
				Element e = (Element)specs.item(i);
				List<SystemObject> objekte = new ArrayList<>();
				NodeList os = e.getElementsByTagName("objekt");
				for(int j = 0; j < os.getLength(); j++) objekte.add(dm.getObject(((Element)os.item(j)).getAttribute("pid")));
				DataDescription dd = new DataDescription(dm.getAttributeGroup(e.getAttribute("atg")), dm.getAspect(e.getAttribute("aspekt")), Short.parseShort(e.getAttribute("sim")));
				if(dd.getAttributeGroup() == null || dd.getAspect() == null) throw new SAXException("Unbekannte Attributgruppe oder Aspekt in " + datei + ": " + e.getAttribute("atg") + "/" + e.getAttribute("aspekt"));
				neu.add(new Dataspecification(objekte, dd, e.getAttribute("name")));
			}
			_liste.replaceDataspecificationWith(neu);
		}
		catch(ParserConfigurationException e) {
			throw new IOException(e);
		}
		catch(InvalidObjectException | NumberFormatException e) {
			throw new SAXException(e.getMessage(), e);
		}
	}
}
