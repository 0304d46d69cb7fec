/*
 * Keeps one shared instance that lazily fills a PID-keyed table of fonts from the data distributor
 * and draws a sequence of character objects into an SWT image. The drawing method resolves each
 * character PID to its name, falling back to the PID text. It then measures the string character
 * by character, chooses a start x from the alignment and draws each character vertically centered.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures.fonts;

import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.figures.BuvWechselTextKombi;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;

/**
 * Fonts der frei programmierbaren Anzeigen und das Zeichnen eines Wechseltexts als Bild.
 */
public class VisuAnzeigeFonts {

	private static VisuAnzeigeFonts _instanz = null;

	/** Kombinationen je PID des Fonts; die Beschreibung ist der Name des Fonts */
	private Map<String, BuvWechselTextKombi> _mapBuVWechselTextKombi = null;

	public static VisuAnzeigeFonts getInstanz() {
		if (_instanz == null) {
			_instanz = new VisuAnzeigeFonts();
		}
		return _instanz;
	}

	/**
	 * Die Fonts (Objekte vom Typ typ.font) des Datenverteilers, beim ersten Aufruf gelesen.
	 */
	public Map<String, BuvWechselTextKombi> getMapBuVWechselTextKombi() {
		if (_mapBuVWechselTextKombi == null) {
			_mapBuVWechselTextKombi = new LinkedHashMap<String, BuvWechselTextKombi>();
			final ClientDavInterface dav = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
			// Without a connection or without the type, the map stays empty but non-null, so later
			// calls return it as is and never read the fonts again.
			final SystemObjectType typ = (dav == null) ? null : dav.getDataModel().getType("typ.font");
			if (typ != null) {
				for (final SystemObject font : typ.getElements()) {
					// The LinkedHashMap keeps the order in which the type lists its elements, and
					// a repeated PID would replace the earlier entry; each combination starts with
					// empty arrays.
					_mapBuVWechselTextKombi.put(font.getPid(),
							new BuvWechselTextKombi(font, font.getName(), new String[0], new SystemObject[0]));
				}
			}
		}
		return _mapBuVWechselTextKombi;
	}

	/**
	 * Zeichnet die Zeichen (Namen der Zeichenobjekte) hell auf dunklem Grund in der Ausrichtung
	 * mit dem Abstand zwischen den Zeichen. Der Aufrufer gibt das Bild frei.
	 */
	public Image erstelleBitmapSWT(final String[] pidsZeichen, final String ausrichtung, final String schriftart,
			final int breite, final int hoehe, final int abstand) {
		final ClientDavInterface dav = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
		final StringBuilder text = new StringBuilder();
		for (final String pid : pidsZeichen) {
			final SystemObject zeichen = (dav == null) ? null : dav.getDataModel().getObject(pid);
			final Data cd = (zeichen == null) ? null : zeichen.getConfigurationData(zeichen.getDataModel()
					.getAttributeGroup("atg.zeichen"));
			// A character whose object or configuration data cannot be found contributes its PID
			// string instead of its name.
			text.append(cd == null ? pid : cd.getItem("Zeichenname").asTextValue().getText());
		}
		final Display display = Display.getDefault();
		final Image image = new Image(display, breite, hoehe);
		final GC gc = new GC(image);
		gc.setBackground(display.getSystemColor(SWT.COLOR_BLACK));
		gc.fillRectangle(0, 0, breite, hoehe);
		gc.setForeground(display.getSystemColor(SWT.COLOR_YELLOW));
		int breiteText = 0;
		for (int i = 0; i < text.length(); i++) {
			// Gaps are counted only between characters: three characters 8 pixels wide with
			// abstand 2 give 8 + 10 + 10 = 28.
			breiteText += gc.textExtent(text.substring(i, i + 1)).x + (i > 0 ? abstand : 0);
		}
		int x = 0;
		if ("Zentriert".equals(ausrichtung)) {
			// With breite 100 and breiteText 28, centered gives x 36 and right-aligned gives 72;
			// any other alignment keeps x at 0, and text wider than the image yields a negative x.
			x = (breite - breiteText) / 2;
		}
		else if ("Rechtsbündig".equals(ausrichtung)) {
			x = breite - breiteText;
		}
		for (int i = 0; i < text.length(); i++) {
			final String c = text.substring(i, i + 1);
			final Point groesse = gc.textExtent(c);
			// The last argument draws with a transparent background, so the black fill stays
			// visible around each glyph.
			gc.drawText(c, x, (hoehe - groesse.y) / 2, true);
			x += groesse.x + abstand;
		}
		gc.dispose();
		return image;
	}
}
