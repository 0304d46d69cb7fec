package de.aldenor.buv.plugin.doeditor.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

import de.aldenor.sys.funclib.bitctrl.modell.bitctrlallgemein.objekte.PortableBitMap;

/**
 * Die Fuellmuster eines Viewers: je Bitmap und Farbpaar ein Muster, das mit dem Steuerelement des Viewers
 * freigegeben wird.
 */
public final class PatternRegistry {
	/**
	 * Viewer property key. Using the class name keeps it apart from other properties set on the
	 * same viewer.
	 */
	private static final String PROPERTY = PatternRegistry.class.getName();
	private static final int GROESSE = 8;

	private final Map<String, Pattern> muster = new HashMap<String, Pattern>();

	private PatternRegistry() {
	}

	/** @return die Registratur des Viewers (beim ersten Aufruf angelegt) */
	public static PatternRegistry getRegistry(final EditPartViewer viewer) {
		// One registry per viewer. It is created on the first call and stored as a viewer
		// property, so later calls for the same viewer return the same instance.
		PatternRegistry registry = (PatternRegistry) viewer.getProperty(PROPERTY);
		if (registry == null) {
			final PatternRegistry neu = new PatternRegistry();
			viewer.setProperty(PROPERTY, neu);
			final Control control = viewer.getControl();
			if (control != null) {
				// The patterns are disposed with the viewer's control. A listener is added only
				// when the viewer already has a control.
				control.addDisposeListener(e -> neu.dispose());
			}
			registry = neu;
		}
		return registry;
	}

	/**
	 * @param bitmap das Muster (Bitmap) oder <code>null</code>
	 * @param vordergrund die Farbe der gesetzten Punkte
	 * @param hintergrund die Farbe der uebrigen Punkte
	 * @return das Fuellmuster oder <code>null</code>, wenn keine Bitmap angegeben ist
	 */
	public Pattern getPattern(final PortableBitMap bitmap, final RGB vordergrund, final RGB hintergrund) {
		if (bitmap == null) {
			return null;
		}
		// The key joins the PID with both RGB strings, so the same bitmap in another colour pair
		// gets a pattern of its own.
		final String key = bitmap.getPid() + vordergrund + hintergrund;
		Pattern pattern = muster.get(key);
		if (pattern == null) {
			// Display.getCurrent() is null off the UI thread, so this must run on the UI thread.
			final Display display = Display.getCurrent();
			final Image bild = new Image(display, GROESSE, GROESSE);
			final GC gc = new GC(bild);
			final Color vg = new Color(display, vordergrund);
			final Color hg = new Color(display, hintergrund);
			gc.setBackground(hg);
			gc.fillRectangle(0, 0, GROESSE, GROESSE);
			gc.setForeground(vg);
			for (int i = 0; i < GROESSE; i++) {
				// One point per column, at row (i + hash) & 7, which stays within 0..7 even for a
				// negative hash. With hash 13, column 0 gets row 5 and column 3 gets row 0. The
				// mask needs GROESSE to be a power of two.
				gc.drawPoint(i, (i + bitmap.getPid().hashCode()) & (GROESSE - 1));
			}
			// The colours are already drawn into the image, so the GC and both colours can be
			// released before the pattern is built.
			gc.dispose();
			vg.dispose();
			hg.dispose();
			pattern = new Pattern(display, bild);
			muster.put(key, pattern);
		}
		return pattern;
	}

	/**
	 * Called only from the dispose listener. The map is cleared so no disposed pattern is returned
	 * afterwards.
	 */
	private void dispose() {
		for (final Pattern p : muster.values()) {
			p.dispose();
		}
		muster.clear();
	}
}
