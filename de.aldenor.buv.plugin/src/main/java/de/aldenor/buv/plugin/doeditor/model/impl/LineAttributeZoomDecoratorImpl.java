/*
 * Holds line attributes and a start/end range for a zoom decorator of the editor model. Each
 * property is a named slot of the inherited storage, read by casting wert and written by
 * setzeWert.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.ELineAttributes;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeZoomDecorator;

/**
 * Implementierung von {@link LineAttributeZoomDecorator}; die Werte haelt {@link DoeditorObjektImpl}.
 */
public class LineAttributeZoomDecoratorImpl extends DoeditorObjektImpl implements LineAttributeZoomDecorator {
	protected LineAttributeZoomDecoratorImpl() {
		super(DoeditorPackage.Literals.LINE_ATTRIBUTE_ZOOM_DECORATOR);
	}

	@Override
	public ELineAttributes getLineAttributes() {
		return (ELineAttributes) wert("lineAttributes");
	}

	@Override
	public void setLineAttributes(final ELineAttributes value) {
		// The object is stored as passed, and it is not copied in this class.
		setzeWert("lineAttributes", value);
	}

	@Override
	public double getStart() {
		// An empty "start" slot makes this unboxing cast throw a NullPointerException.
		return (Double) wert("start");
	}

	@Override
	public void setStart(final double value) {
		setzeWert("start", value);
	}

	@Override
	public double getEnd() {
		return (Double) wert("end");
	}

	@Override
	public void setEnd(final double value) {
		setzeWert("end", value);
	}
}
