/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.daf;

import java.text.Normalizer;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationAuthority;
import de.aldenor.dav.daf.main.config.SystemObject;

/** Helpers for the DaV. */
public final class DavTools {

	private DavTools() {
	}

	/**
	 * @return the area new objects go into: the default area of the local configuration authority
	 *         (atg.konfigurationsVerantwortlicherEigenschaften, defaultBereich), else its own area
	 */
	public static ConfigurationArea getDefaultBereich(final ClientDavInterface dav) {
		final ConfigurationAuthority kv = dav.getLocalConfigurationAuthority();
		final AttributeGroup atg = dav.getDataModel().getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften");
		final Data d = atg == null ? null : kv.getConfigurationData(atg);
		final SystemObject bereich = d == null || d.getTextArray("defaultBereich").getLength() != 1 ? null
				: dav.getDataModel().getObject(d.getTextArray("defaultBereich").getText(0));
		return bereich instanceof ConfigurationArea ? (ConfigurationArea) bereich : kv.getConfigurationArea();
	}

	/**
	 * Builds a pid from a name and a prefix: both reduced to letters and digits (umlauts spelt out)
	 * in lower camel case, the prefix first, joined by a dot.
	 */
	public static String generierePID(final String name, final String praefix) {
		return camel(praefix) + "." + camel(name);
	}

	private static String camel(final String s) {
		final String t = Normalizer.normalize(s.replace("ä", "ae").replace("ö", "oe").replace("ü", "ue").replace("Ä", "Ae")
				.replace("Ö", "Oe").replace("Ü", "Ue").replace("ß", "ss"), Normalizer.Form.NFD).replaceAll("[^A-Za-z0-9 ]", " ");
		final StringBuilder b = new StringBuilder();
		for (final String w : t.trim().split(" +")) {
			if (!w.isEmpty()) {
				b.append(b.length() == 0 ? Character.toLowerCase(w.charAt(0)) : Character.toUpperCase(w.charAt(0))).append(w.substring(1));
			}
		}
		return b.toString();
	}
}
