/*
 * Identifies one type for the editor: either an existing object, or only a name and PID for a type
 * not yet created. It builds the editor's diagram from this on the first request and caches it, so
 * the conversion runs at most once per input instance. setObject later attaches the object that is
 * created on save.
 */
package de.aldenor.buv.plugin.doeditor.editors;

import java.io.IOException;
import java.util.Objects;

import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

import de.aldenor.buv.plugin.doeditor.model.DoEditorDiagramm;
import de.aldenor.buv.plugin.doeditor.model.DoeditorFactory;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.util.DoEditorUtil;
import de.aldenor.sys.funclib.bitctrl.modell.tmdarstellungsobjekteglobal.objekte.DarstellungsObjektTyp;

/**
 * Die Eingabe des Darstellungsobjekt-Editors: ein Darstellungsobjekttyp des Datenverteilers oder (noch ohne
 * Objekt) Name und Pid eines neuen. Als Adapter liefert sie das Diagramm mit dem gezeichneten Typ.
 */
public class DarstellungsobjektTypEditorInput extends PlatformObject implements IEditorInput {
	private DarstellungsObjektTyp objekt;
	private final String name;
	private final String pid;
	/**
	 * Built lazily by getDiagramm and kept for the life of the input.
	 */
	private DoEditorDiagramm diagramm;

	/** Eingabe fuer einen vorhandenen Typ. */
	public DarstellungsobjektTypEditorInput(final DarstellungsObjektTyp objekt) {
		// Name and PID are copied from the object here and never refreshed, so a later rename of
		// the object does not change them.
		this(objekt.getName(), objekt.getPid());
		this.objekt = objekt;
	}

	/** Eingabe fuer einen neuen Typ, der beim Speichern angelegt wird. */
	public DarstellungsobjektTypEditorInput(final String name, final String pid) {
		this.name = name;
		this.pid = pid;
	}

	@Override
	public boolean exists() {
		// An input built from a name and PID reports false until setObject supplies an object.
		return objekt != null;
	}

	/** Setzt den beim Speichern angelegten Typ. */
	public void setObject(final DarstellungsObjektTyp objekt) {
		this.objekt = objekt;
	}

	public String getPid() {
		return pid;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getToolTipText() {
		return name + " (" + pid + ")";
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DarstellungsobjektTypEditorInput)) {
			return false;
		}
		// Only the PID counts. An input for a new type and one for an existing object with the
		// same PID are equal, and two inputs whose PIDs are both null are also equal.
		return Objects.equals(pid, ((DarstellungsobjektTypEditorInput) obj).pid);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(pid);
	}

	/** @return das Diagramm: der gespeicherte Typ oder ein neuer leerer Typ */
	public DoEditorDiagramm getDiagramm() {
		if (diagramm == null) {
			EditorDoTyp typ = null;
			if (objekt != null) {
				try {
					// Reads the object's stored configuration data. If reading fails, the
					// IOException becomes an unchecked exception for the caller of getDiagramm.
					typ = DoEditorUtil.konvertiere(objekt.getKdDarstellungsObjektTyp().getDatum());
				} catch (final IOException e) {
					throw new IllegalStateException("Der Darstellungsobjekttyp " + pid + " ist nicht lesbar.", e);
				}
			}
			// Reached when there is no object or the conversion yields null. The fresh type gets
			// the input's name, location 30,30 and size 200 by 150.
			if (typ == null) {
				typ = DoeditorFactory.eINSTANCE.createEditorDoTyp();
				typ.setName(name);
				typ.setLocation(new Point(30, 30));
				typ.setSize(new Dimension(200, 150));
			}
			diagramm = DoeditorFactory.eINSTANCE.createDoEditorDiagramm();
			diagramm.setDoTyp(typ);
		}
		return diagramm;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(final Class<T> adapter) {
		// Only requests for the diagram class are answered here; any other class goes to the
		// platform's default adapter lookup.
		return adapter == DoEditorDiagramm.class ? (T) getDiagramm() : super.getAdapter(adapter);
	}
}
