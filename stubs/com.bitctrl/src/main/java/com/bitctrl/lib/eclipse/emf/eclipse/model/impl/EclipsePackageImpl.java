/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.eclipse.model.impl;

import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EFont;
import com.bitctrl.lib.eclipse.emf.eclipse.model.ELineAttributes;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipseFactory;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipsePackage;
import com.bitctrl.lib.eclipse.emf.eclipse.model.HorizontalAlignment;
import com.bitctrl.lib.eclipse.emf.eclipse.model.Named;
import com.bitctrl.lib.eclipse.emf.eclipse.model.VerticalAlignment;

/** Builds and registers the {@link EclipsePackage} model. */
public class EclipsePackageImpl extends EPackageImpl implements EclipsePackage {
	private EClass named, tupel, eColor, eFont, eLineAttributes;
	private EEnum horizontal, vertical;
	private EDataType rgb, fontData, imageDescriptor, configurationElement;

	private EclipsePackageImpl() {
		super(eNS_URI, EclipseFactory.eINSTANCE);
	}

	/** Creates, fills and registers the package once; later calls return the registered one. */
	public static EclipsePackage init() {
		final Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof EclipsePackage) {
			return (EclipsePackage) registered;
		}
		final EclipsePackageImpl p = new EclipsePackageImpl();
		p.setName(eNAME);
		p.setNsPrefix(eNS_PREFIX);
		p.setNsURI(eNS_URI);
		p.build();
		p.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, p);
		return p;
	}

	private void build() {
		named = createEClass(NAMED);
		createEAttribute(named, NAMED__NAME);
		tupel = createEClass(TUPEL);
		createEReference(tupel, 0);
		createEReference(tupel, 1);
		eColor = createEClass(ECOLOR);
		createEAttribute(eColor, 0);
		eFont = createEClass(EFONT);
		createEAttribute(eFont, 0);
		eLineAttributes = createEClass(ELINE_ATTRIBUTES);
		createEAttribute(eLineAttributes, 0);
		createEAttribute(eLineAttributes, 1);
		horizontal = createEEnum(5);
		vertical = createEEnum(6);
		rgb = createEDataType(7);
		fontData = createEDataType(8);
		imageDescriptor = createEDataType(9);
		configurationElement = createEDataType(10);

		initEClass(named, Named.class, "Named", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNamed_Name(), ecorePackage.getEString(), "name", null, 0, 1, Named.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(tupel, Map.Entry.class, "Tupel", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEReference((EReference) tupel.getEStructuralFeatures().get(0), ecorePackage.getEObject(), null, "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference((EReference) tupel.getEStructuralFeatures().get(1), ecorePackage.getEObject(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(eColor, EColor.class, "EColor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		attribute(eColor, 0, rgb, "rgb", "0,0,0");
		initEClass(eFont, EFont.class, "EFont", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		attribute(eFont, 0, fontData, "fontData", null);
		initEClass(eLineAttributes, ELineAttributes.class, "ELineAttributes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		attribute(eLineAttributes, 0, ecorePackage.getEFloat(), "width", "1");
		attribute(eLineAttributes, 1, ecorePackage.getEInt(), "style", "1");
		initEEnum(horizontal, HorizontalAlignment.class, "HorizontalAlignment");
		for (final HorizontalAlignment a : HorizontalAlignment.values()) {
			addEEnumLiteral(horizontal, a);
		}
		initEEnum(vertical, VerticalAlignment.class, "VerticalAlignment");
		for (final VerticalAlignment a : VerticalAlignment.values()) {
			addEEnumLiteral(vertical, a);
		}
		initEDataType(rgb, RGB.class, "RGB", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(fontData, FontData.class, "FontData", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(imageDescriptor, ImageDescriptor.class, "ImageDescriptor", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(configurationElement, IConfigurationElement.class, "IConfigurationElement", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		createResource(eNS_URI);
	}

	private void attribute(final EClass c, final int i, final EDataType type, final String name, final String def) {
		initEAttribute((EAttribute) c.getEStructuralFeatures().get(i), type, name, def, 0, 1, c.getInstanceClass(), !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	}

	@Override
	public EClass getNamed() {
		return named;
	}

	@Override
	public EAttribute getNamed_Name() {
		return (EAttribute) named.getEStructuralFeatures().get(NAMED__NAME);
	}

	@Override
	public EClass getTupel() {
		return tupel;
	}

	@Override
	public EClass getEColor() {
		return eColor;
	}

	@Override
	public EClass getEFont() {
		return eFont;
	}

	@Override
	public EClass getELineAttributes() {
		return eLineAttributes;
	}

	@Override
	public EEnum getHorizontalAlignment() {
		return horizontal;
	}

	@Override
	public EEnum getVerticalAlignment() {
		return vertical;
	}

	@Override
	public EDataType getRGB() {
		return rgb;
	}

	@Override
	public EDataType getFontData() {
		return fontData;
	}

	@Override
	public EDataType getImageDescriptor() {
		return imageDescriptor;
	}

	@Override
	public EDataType getIConfigurationElement() {
		return configurationElement;
	}

	@Override
	public EclipseFactory getEclipseFactory() {
		return (EclipseFactory) getEFactoryInstance();
	}
}
