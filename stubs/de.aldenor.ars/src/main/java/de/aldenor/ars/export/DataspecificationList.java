/* Stand-in for the de.aldenor.ars library (stubs/): outside code that no registry serves. */
package de.aldenor.ars.export;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import de.aldenor.dav.daf.main.config.SystemObject;

/** The data specifications of an export, in order; saved as an XML file that ExportProfile loads. */
public class DataspecificationList {
	private final List<Dataspecification> _liste = new ArrayList<>();

	public synchronized void add(Dataspecification ds) {
		_liste.add(ds);
	}

	public synchronized int getSize() {
		return _liste.size();
	}

	public synchronized Object getElementAt(int index) {
		return _liste.get(index);
	}

	public synchronized void replaceDataspecificationWith(List<Dataspecification> neu) {
		_liste.clear();
		_liste.addAll(neu);
	}

	synchronized List<Dataspecification> kopie() {
		return new ArrayList<>(_liste);
	}

	public void saveToFile(File datei) throws IOException {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<datenspezifikationen>\n");
		for(Dataspecification ds : kopie()) {
			sb.append("  <spezifikation name=\"").append(xml(ds.getName())).append("\" atg=\"").append(xml(ds.getDataDescription().getAttributeGroup().getPid()))
					.append("\" aspekt=\"").append(xml(ds.getDataDescription().getAspect().getPid())).append("\" sim=\"").append(ds.getDataDescription().getSimulationVariant()).append("\">\n");
			for(SystemObject o : ds.getObjects()) sb.append("    <objekt pid=\"").append(xml(o.getPidOrId())).append("\"/>\n");
			sb.append("  </spezifikation>\n");
		}
		Files.writeString(datei.toPath(), sb.append("</datenspezifikationen>\n"), StandardCharsets.UTF_8);
	}

	private static String xml(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
