package de.aldenor.buv.plugin.dobj.model;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.jface.resource.ImageDescriptor;

import com.bitctrl.lib.eclipse.emf.eclipse.model.Named;

import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Ein Darstellungsobjekttyp: erzeugt die Modelle und Controller seiner Darstellungsobjekte.
 *
 * @model abstract="true"
 */
public interface DoTyp extends Named {
	/**
	 * For configured types, this matches the id attribute of the doTyp extension element.
	 */
	String getId();

	void setId(String value);

	String getDescription();

	void setDescription(String value);

	SystemObjectType getSystemObjectType();

	void setSystemObjectType(SystemObjectType value);

	ImageDescriptor getIcon();

	void setIcon(ImageDescriptor value);

	/**
	 * The range of zoom levels in which objects of this type are visible.
	 */
	ZoomStufe getZoomStufe();

	void setZoomStufe(ZoomStufe value);

	boolean isSuchbar();

	void setSuchbar(boolean value);

	/** Erzeugt ein neues Modell eines Darstellungsobjekts dieses Typs. */
	DoModel createModel();

	/** Erzeugt einen neuen Controller (Edit-Part) fuer ein Darstellungsobjekt dieses Typs. */
	GraphicalEditPart createController();
}
