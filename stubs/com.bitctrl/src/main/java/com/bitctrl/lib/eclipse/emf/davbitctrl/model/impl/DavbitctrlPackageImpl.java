/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.davbitctrl.model.impl;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import com.bitctrl.lib.eclipse.emf.davbitctrl.model.DavbitctrlPackage;

/**
 * Builds and registers {@link DavbitctrlPackage}. The model objects of the function library are
 * named by class name only (resolved when first asked for) and are not serialised.
 */
public class DavbitctrlPackageImpl extends EPackageImpl implements DavbitctrlPackage {
	private EDataType systemObjekt, bild;

	private DavbitctrlPackageImpl() {
		super(eNS_URI, new EFactoryImpl() {
		});
	}

	public static DavbitctrlPackage init() {
		final Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof DavbitctrlPackage) {
			return (DavbitctrlPackage) registered;
		}
		final DavbitctrlPackageImpl p = new DavbitctrlPackageImpl();
		p.setName(eNAME);
		p.setNsPrefix(eNS_PREFIX);
		p.setNsURI(eNS_URI);
		p.systemObjekt = p.createEDataType(0);
		p.bild = p.createEDataType(1);
		p.initEDataType(p.systemObjekt, null, "SystemObjekt", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		p.systemObjekt.setInstanceClassName("de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt");
		p.initEDataType(p.bild, null, "Bild", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		p.bild.setInstanceClassName("de.aldenor.sys.funclib.bitctrl.modell.bitctrlallgemein.objekte.Bild");
		p.createResource(eNS_URI);
		p.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, p);
		return p;
	}

	@Override
	public EDataType getSystemObjekt() {
		return systemObjekt;
	}

	@Override
	public EDataType getBild() {
		return bild;
	}
}
