package de.aldenor.buv.plugin.doeditor.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

import de.aldenor.buv.plugin.doeditor.internal.RahmenwerkService;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.tmdarstellungsobjekteglobal.konfigurationsdaten.KdDarstellungsObjektTyp;

/**
 * Hilfsmethoden des Darstellungsobjekt-Editors.
 */
public final class DoEditorUtil {
	private DoEditorUtil() {
	}

	/**
	 * @param bounds ein Rechteck
	 * @param winkel der Drehwinkel in Grad
	 * @return das kleinste achsenparallele Rechteck um das um seinen Mittelpunkt gedrehte Rechteck
	 */
	public static Rectangle getCenterRotatedBounds(final Rectangle bounds, final double winkel) {
		// The copy lets the caller change the result without touching the input.
		if (winkel == 0) {
			return bounds.getCopy();
		}
		final PointList ecken = new PointList();
		ecken.addPoint(bounds.getTopLeft());
		ecken.addPoint(bounds.getTopRight());
		ecken.addPoint(bounds.getBottomRight());
		ecken.addPoint(bounds.getBottomLeft());
		// For example, bounds (0,0,10,20) turned by 90 degrees about (5,10) give roughly
		// (-5,5,20,10).
		return getRotatedPoints(ecken, winkel, bounds.getCenter()).getBounds();
	}

	/**
	 * @param punkte die Punkte
	 * @param winkel der Drehwinkel in Grad
	 * @param zentrum der Drehpunkt; <code>null</code> fuer den Mittelpunkt der Punkte
	 * @return die gedrehten Punkte (neue Liste)
	 */
	public static PointList getRotatedPoints(final PointList punkte, final double winkel, final Point zentrum) {
		// With a null centre, the centre of the points' bounding box is used.
		final Point z = zentrum != null ? zentrum : punkte.getBounds().getCenter();
		final double rad = Math.toRadians(winkel);
		final double cos = Math.cos(rad);
		final double sin = Math.sin(rad);
		// The result is a new list, and the input is left as it is. The coordinates are stored as
		// whole numbers.
		final PointList ergebnis = new PointList(punkte.size());
		for (int i = 0; i < punkte.size(); i++) {
			final Point p = punkte.getPoint(i);
			final double dx = p.x - z.x;
			final double dy = p.y - z.y;
			// This is a plain rotation about z. With y pointing down, a positive angle turns
			// clockwise on screen.
			ergebnis.addPoint(new PrecisionPoint(z.x + dx * cos - dy * sin, z.y + dx * sin + dy * cos));
		}
		return ergebnis;
	}

	/**
	 * @param typ der gezeichnete Darstellungsobjekttyp
	 * @return die Konfigurationsdaten, die ihn (als XMI-Text einer Kopie) im Datenverteiler ablegen
	 * @throws IOException wenn der Typ nicht geschrieben werden kann
	 */
	public static KdDarstellungsObjektTyp.Daten konvertiere(final EditorDoTyp typ) throws IOException {
		// The URI only names the resource. Saving and loading go through streams, so nothing is
		// read or written at that location.
		final Resource resource = new XMIResourceImpl(URI.createURI("darstellungsobjekttyp.xmi"));
		// A copy is added because putting the editor's own type into another resource's contents
		// would take it out of its current container.
		resource.getContents().add(EcoreUtil.copy(typ));
		final ByteArrayOutputStream aus = new ByteArrayOutputStream();
		resource.save(aus, Collections.emptyMap());
		final ObjektFactory factory = RahmenwerkService.getService().getObjektFactory();
		final KdDarstellungsObjektTyp.Daten datum = new KdDarstellungsObjektTyp.Daten();
		// The record is stamped with the current time and status DATEN.
		datum.setData(factory.getDav().createData(factory.getDav().getDataModel().getAttributeGroup(KdDarstellungsObjektTyp.PID)),
				factory, System.currentTimeMillis(), OnlineDatum.Status.DATEN);
		// This is written as UTF-8 and read back as UTF-8 when loading; both sides must stay in
		// step.
		datum.setInhalt(aus.toString(StandardCharsets.UTF_8));
		return datum;
	}

	/**
	 * @param datum die Konfigurationsdaten eines Darstellungsobjekttyps
	 * @return der daraus gelesene Typ oder <code>null</code>, wenn die Daten keinen enthalten
	 * @throws IOException wenn die Daten nicht gelesen werden koennen
	 */
	public static EditorDoTyp konvertiere(final KdDarstellungsObjektTyp.Daten datum) throws IOException {
		// Null data, or missing or empty content, gives null rather than a parse error.
		if (datum == null || datum.getInhalt() == null || datum.getInhalt().isEmpty()) {
			return null;
		}
		final Resource resource = new XMIResourceImpl(URI.createURI("darstellungsobjekttyp.xmi"));
		resource.load(new ByteArrayInputStream(datum.getInhalt().getBytes(StandardCharsets.UTF_8)),
				Collections.emptyMap());
		// Only the first root object is used, and it must be an EditorDoTyp.
		return (EditorDoTyp) resource.getContents().get(0);
	}
}
