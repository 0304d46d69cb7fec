/*
 * Describes a display-object type drawn in the editor: a named, located and sized node that holds
 * its forms, a system object type and a hotspot point.
 */
package de.aldenor.buv.plugin.doeditor.model;

import com.bitctrl.lib.eclipse.emf.eclipse.model.Named;
import com.bitctrl.lib.eclipse.emf.gef.model.Located;
import com.bitctrl.lib.eclipse.emf.gef.model.Sized;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.EList;

/**
 * Ein im Editor gezeichneter Darstellungsobjekttyp: seine Formen, der Systemobjekttyp und der Bezugspunkt.
 *
 * @model
 */
public interface EditorDoTyp extends Named, Located, Sized {
	/**
	 * Takes any VisibleForm, the supertype of the ellipse, rectangle, polyline, polygon, embedded
	 * and external forms.
	 */
	EList<VisibleForm> getFormen();

	SystemObjectType getSystemObjectType();

	void setSystemObjectType(SystemObjectType value);

	Point getHotspot();

	void setHotspot(Point value);
}
