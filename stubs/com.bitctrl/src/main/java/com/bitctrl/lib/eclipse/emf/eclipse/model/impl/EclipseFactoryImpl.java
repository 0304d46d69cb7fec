/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.eclipse.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EFont;
import com.bitctrl.lib.eclipse.emf.eclipse.model.ELineAttributes;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipseFactory;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipsePackage;

/** Creates the model objects of {@link EclipsePackage}; RGB is written as "r,g,b", FontData in SWT's own form. */
public class EclipseFactoryImpl extends EFactoryImpl implements EclipseFactory {

	public static EclipseFactory init() {
		final Object f = EPackage.Registry.INSTANCE.getEFactory(EclipsePackage.eNS_URI);
		return f instanceof EclipseFactory ? (EclipseFactory) f : new EclipseFactoryImpl();
	}

	@Override
	public EObject create(final EClass eClass) {
		switch (eClass.getClassifierID()) {
		case EclipsePackage.TUPEL:
			return new TupelImpl();
		case EclipsePackage.ECOLOR:
			return new ColorImpl();
		case EclipsePackage.EFONT:
			return new FontImpl();
		case EclipsePackage.ELINE_ATTRIBUTES:
			return new LineImpl();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(final EDataType type, final String value) {
		if (type == EclipsePackage.Literals.RGB) {
			if (value == null) {
				return null;
			}
			final String[] p = value.split(",");
			return new RGB(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()));
		}
		if (type == EclipsePackage.eINSTANCE.getFontData()) {
			return value == null ? null : new FontData(value);
		}
		return super.createFromString(type, value);
	}

	@Override
	public String convertToString(final EDataType type, final Object value) {
		if (type == EclipsePackage.Literals.RGB && value != null) {
			final RGB c = (RGB) value;
			return c.red + "," + c.green + "," + c.blue;
		}
		return super.convertToString(type, value);
	}

	/** Base of the model objects here; their features are kept reflectively. */
	abstract static class Obj extends DynamicEObjectImpl {
		Obj(final EClass c) {
			super(c);
		}

		Object get(final int i) {
			return eGet(eClass().getEStructuralFeatures().get(i));
		}

		void set(final int i, final Object v) {
			eSet(eClass().getEStructuralFeatures().get(i), v);
		}
	}

	static class ColorImpl extends Obj implements EColor {
		ColorImpl() {
			super(EclipsePackage.Literals.ECOLOR);
		}

		@Override
		public RGB getRgb() {
			return (RGB) get(0);
		}

		@Override
		public void setRgb(final RGB value) {
			set(0, value);
		}
	}

	static class FontImpl extends Obj implements EFont {
		FontImpl() {
			super(EclipsePackage.Literals.EFONT);
		}

		@Override
		public FontData getFontData() {
			return (FontData) get(0);
		}
	}

	static class LineImpl extends Obj implements ELineAttributes {
		LineImpl() {
			super(EclipsePackage.Literals.ELINE_ATTRIBUTES);
		}

		@Override
		public float getWidth() {
			return (Float) get(0);
		}

		@Override
		public void setWidth(final float value) {
			set(0, value);
		}

		@Override
		public int getStyle() {
			return (Integer) get(1);
		}

		@Override
		public void setStyle(final int value) {
			set(1, value);
		}
	}
}
