/*
 * Checks that the names of two measuring cross-sections, drawn in blue in the name strip under the
 * x axis, sit within 3 pixels of where the chart's toPixelX places their positions. Setup injects
 * an activator whose Bundle is a proxy into the Activator's static field, and teardown clears it.
 * For three configurations in turn, the test sends configuration and diagram data through the
 * update listener singleton on the Swing thread. It then lays out and paints the display into an
 * image and scans the pixels for blue text.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8;

import static org.junit.Assert.assertEquals;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilDataUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilDiagrammData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilKonfigurationData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilObjektInformationen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram.StreckenProfilZuDiagrammZwischenschicht2;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypDatenQuellen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypVerkehrsDaten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilElementTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.util.Tupel;

import com.evverel.sts.chart.control.AbscissaPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.eclipse.core.runtime.Plugin;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;

/**
 * Die Namen der Messquerschnitte unter dem Streckenprofil: das Diagramm gebaut wie auf der Seite "Streckenprofil"
 * des Editors, Konfiguration und Namen über den Verteiler der Streckenprofil-Daten, wie die Seite sie schickt. Das
 * Plug-in ist wie von OSGi gestartet (sein Bundle eine Attrappe ohne Bilder). Läuft unter X (Xvfb).
 */
public class StreckenprofilNamenTest {

	/**
	 * The same editor name goes to the constructor and into every data object sent.
	 */
	private static final String EDITOR = "Streckenprofil A8 Aldenor-Nord - Aldenor-Süd";

	@BeforeClass
	public static void starte() throws Exception {
		// The activator is created directly instead of being started by the framework.
		final Plugin plugin = new de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator();
		// Plugin's private bundle field is set by reflection, because only the framework normally
		// assigns it.
		final Field bundle = Plugin.class.getDeclaredField("bundle");
		bundle.setAccessible(true);
		// The proxy Bundle answers getSymbolicName with PLUGIN_ID and returns null for every other
		// method; a call to a method with a primitive return type would therefore throw
		// NullPointerException.
		bundle.set(plugin, Proxy.newProxyInstance(StreckenprofilNamenTest.class.getClassLoader(), new Class<?>[] {Bundle.class },
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator.PLUGIN_ID : null));
		setzePlugin(plugin);
	}

	private static void setzePlugin(final Plugin plugin) throws Exception {
		// Writes the Activator's static plugin field, which setup fills and teardown resets to
		// null.
		final Field instanz = de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator.class.getDeclaredField("plugin");
		instanz.setAccessible(true);
		instanz.set(null, plugin);
	}

	@AfterClass
	public static void beende() throws Exception {
		// Clears the injected activator so later tests do not see it.
		setzePlugin(null);
	}

	/**
	 * Die Linie MQ-VKfz, dann zwölf Linien (MQ und HFS, die Legende wächst, eine y-Achse kommt dazu), dann wieder nur
	 * MQ-VKfz: nach jeder Konfiguration stehen die Namen der beiden Messquerschnitte (blau) in der gezeichneten Leiste
	 * unter der x-Achse bei toPixelX ihrer Position.
	 */
	@Test
	public void mqNamenUnterIhrenPunkten() throws Exception {
		final StreckenProfilZuDiagrammZwischenschicht2 zwischenschicht = new StreckenProfilZuDiagrammZwischenschicht2("", EDITOR, "A8");
		StreckenProfilDataUpdateListener.getInstanz().addDaVDataUpdateListener(zwischenschicht);
		try {
			// die Messquerschnitte der A8 auf dem 9200 m langen Streckenzug von AS Aldenor-Nord bis AS Aldenor-Süd
			final SortedMap<Long, Object> namen = new TreeMap<>();
			// Keys are positions along the route (1200 and 5100); each value pairs the name
			// information with a blue 9-point text configuration for the same name.
			for (final Object[] mq : new Object[][] {{1200L, "MQ A8 km 12,4" }, {5100L, "MQ A8 km 15,0" } }) {
				namen.put((Long) mq[0], new Tupel<>(new StreckenProfilObjektInformationen(new String[] {(String) mq[1] }),
						new StreckenProfilKonfigurationData.TextKonfiguration((String) mq[1], Color.BLUE, "Arial", 1, 9d, 45d, new String[0])));
			}
			// typen is the number of extra traffic data types switched on: 0, then 6, then 0
			// again, so the test also checks that the names realign after the legend and axes
			// shrink back.
			for (final int typen : new int[] {0, 6, 0 }) {
				final boolean[] quellen = new boolean[8], verkehrsdaten = new boolean[12], bildzeichen = new boolean[8];
				quellen[TypDatenQuellen.MQ.getValue()] = true;
				// The HFS source is switched on only in the round with the extra types.
				quellen[TypDatenQuellen.HFS.getValue()] = typen > 0;
				// The index is the VKFZ enum value minus one.
				verkehrsdaten[TypVerkehrsDaten.VKFZ.getValue() - 1] = true;
				for (int i = 0; i < typen; i++) {
					verkehrsdaten[i] = true;
				}
				// die Leiste der Namen der Objekte
				bildzeichen[7] = true;
				final List<Integer> namenX = new ArrayList<>();
				final List<Integer> punkteX = new ArrayList<>();
				// All Swing work runs on the event thread; invokeAndWait blocks until it is done,
				// so both lists are filled before the assertions read them.
				SwingUtilities.invokeAndWait(() -> {
					// The configuration is sent before the diagram data, for the route from 0 to
					// 9200.
					StreckenProfilDataUpdateListener.getInstanz().notifyStreckenProfilDataUpdateListener(new StreckenProfilKonfigurationData("A8",
							EDITOR, 0, 9200, quellen, verkehrsdaten, bildzeichen, new boolean[12], new boolean[9]));
					// The names are nested under "Object" and the type of the cross-section
					// location element.
					StreckenProfilDataUpdateListener.getInstanz().notifyStreckenProfilDataUpdateListener(new StreckenProfilDiagrammData(
							Map.of("Object", Map.of(StreckenProfilElementTyp.STANDORT_QUERSCHNITT.getType(), namen)), EDITOR, false, null));
					final JComponent anzeige = zwischenschicht.getStreckenProfilAnzeige();
					// The size matches the 1000 x 500 image, so everything painted fits into it.
					anzeige.setSize(1000, 500);
					// Lays out the component tree without showing a window; see ordne.
					ordne(anzeige);
					final BufferedImage bild = new BufferedImage(1000, 500, BufferedImage.TYPE_INT_RGB);
					final Graphics2D g = bild.createGraphics();
					anzeige.paint(g);
					g.dispose();
					namenX.addAll(blaueNamen(anzeige, anzeige, bild));
					for (final long km : namen.keySet()) {
						// Expected x of each name, in key order of the sorted map, which matches
						// the left-to-right order of the measured centres.
						punkteX.add(zwischenschicht.getChart().toPixelX(km));
					}
				});
				// The counts are checked first, so the loop below cannot run past either list; the
				// message shows both lists.
				assertEquals(typen + " Verkehrsdatentypen: Namen bei " + namenX + ", Punkte bei " + punkteX, punkteX.size(), namenX.size());
				for (int i = 0; i < punkteX.size(); i++) {
					// Each centre must be within 3 pixels of the chart position, for example 412
					// against an expected 410.
					assertEquals(typen + " Verkehrsdatentypen, Name " + i, punkteX.get(i), namenX.get(i), 3);
				}
			}
		} finally {
			StreckenProfilDataUpdateListener.getInstanz().removeDaVDataUpdateListener(zwischenschicht);
			zwischenschicht.destroy();
		}
	}

	private static void ordne(final Container c) {
		// A parent is laid out before its children, so each child has its size when its own layout
		// runs.
		c.doLayout();
		for (final Component k : c.getComponents()) {
			if (k instanceof Container) {
				ordne((Container) k);
			}
		}
	}

	/** die Mitten der blauen Texte in den gezeigten Leisten, in Koordinaten ihrer Leiste, von links nach rechts */
	private static List<Integer> blaueNamen(final Container c, final JComponent anzeige, final BufferedImage bild) {
		final List<Integer> mitten = new ArrayList<>();
		for (final Component k : c.getComponents()) {
			// Only visible name strips are scanned, and a strip is not searched further; every
			// other container is searched recursively.
			if (k instanceof AbscissaPanel && k.isVisible()) {
				// The strip's origin in the display's coordinates equals its position in the
				// image, because the display was painted at the image origin.
				final Point o = SwingUtilities.convertPoint(k, 0, 0, anzeige);
				int von = -1, bis = -1;
				// Runs 12 columns past the strip's width, where the inner loop does not run and no
				// pixel counts as blue. This closes a run that touches the right edge: with bis at
				// width-1, x = width+10 already exceeds bis+10.
				for (int x = 0; x < k.getWidth() + 12; x++) {
					boolean blau = false;
					for (int y = 0; x < k.getWidth() && y < k.getHeight() && !blau; y++) {
						final int rgb = bild.getRGB(o.x + x, o.y + y);
						// A pixel counts as blue when its blue channel is above 160 and its green
						// and red channels are below 96; for example, 0x0000ff passes and 0x6060ff
						// fails.
						blau = (rgb & 0xff) > 160 && (rgb >> 8 & 0xff) < 96 && (rgb >> 16 & 0xff) < 96;
					}
					if (blau) {
						// Marks the first blue column of a new run; bis follows the last blue
						// column.
						von = von < 0 ? x : von;
						bis = x;
					} else if (von >= 0 && x > bis + 10) {
						// Integer centre of the run, for example (100 + 140) / 2 = 120.
						mitten.add((von + bis) / 2);
						von = -1;
					}
				}
			} else if (k instanceof Container) {
				// Descends into other containers to reach strips nested at any depth.
				mitten.addAll(blaueNamen((Container) k, anzeige, bild));
			}
		}
		return mitten;
	}
}
