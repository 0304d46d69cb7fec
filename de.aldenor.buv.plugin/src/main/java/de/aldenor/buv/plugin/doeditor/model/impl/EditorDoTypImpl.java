/*
 * Gives typed access to an editor object type's name, location, size, hotspot, systemObjectType
 * and its list of VisibleForm values. All of them are kept in DoeditorObjektImpl under string
 * keys. Scalar values have matching setters. The forms list has no setter, so callers change it by
 * editing the returned list in place.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.VisibleForm;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.EList;

/**
 * Implementierung von {@link EditorDoTyp}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class EditorDoTypImpl extends DoeditorObjektImpl implements EditorDoTyp {
	protected EditorDoTypImpl() {
		// The EClass literal tells DoeditorObjektImpl which model class this object belongs to.
		super(DoeditorPackage.Literals.EDITOR_DO_TYP);
	}

	@Override
	public String getName() {
		return (String) wert("name");
	}

	@Override
	public void setName(final String value) {
		setzeWert("name", value);
	}

	@Override
	public Point getLocation() {
		// The getter returns the Point object that is stored, so changing it changes the location
		// without going through setLocation.
		return (Point) wert("location");
	}

	@Override
	public void setLocation(final Point value) {
		setzeWert("location", value);
	}

	@Override
	public Dimension getSize() {
		return (Dimension) wert("size");
	}

	@Override
	public void setSize(final Dimension value) {
		setzeWert("size", value);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<VisibleForm> getFormen() {
		// The generic cast is unchecked because of erasure. A wrongly typed element only fails
		// later, when it is read as a VisibleForm.
		return (EList<VisibleForm>) wert("formen");
	}

	@Override
	public SystemObjectType getSystemObjectType() {
		return (SystemObjectType) wert("systemObjectType");
	}

	@Override
	public void setSystemObjectType(final SystemObjectType value) {
		setzeWert("systemObjectType", value);
	}

	@Override
	public Point getHotspot() {
		return (Point) wert("hotspot");
	}

	@Override
	public void setHotspot(final Point value) {
		// Getter and setter share the key "hotspot", so both must be renamed together.
		setzeWert("hotspot", value);
	}
}
