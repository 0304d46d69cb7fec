/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.dav.model.impl;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import com.bitctrl.lib.eclipse.emf.dav.model.DavPackage;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

/** Builds and registers {@link DavPackage}; system objects are stored by pid and read back over the logged-in connection. */
public class DavPackageImpl extends EPackageImpl implements DavPackage {
	private EDataType systemObject, systemObjectType;

	private DavPackageImpl() {
		super(eNS_URI, new EFactoryImpl() {
			@Override
			public String convertToString(final EDataType typ, final Object wert) {
				return wert instanceof SystemObject ? ((SystemObject) wert).getPid() : super.convertToString(typ, wert);
			}

			@Override
			public Object createFromString(final EDataType typ, final String pid) {
				final ClientDavConnection dav = ClientDavConnection.getAngemeldeteVerbindung();
				return (pid == null || dav == null) ? null : dav.getDataModel().getObject(pid);
			}
		});
	}

	public static DavPackage init() {
		final Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof DavPackage) {
			return (DavPackage) registered;
		}
		final DavPackageImpl p = new DavPackageImpl();
		p.setName(eNAME);
		p.setNsPrefix(eNS_PREFIX);
		p.setNsURI(eNS_URI);
		p.systemObject = p.createEDataType(0);
		p.systemObjectType = p.createEDataType(1);
		p.initEDataType(p.systemObject, SystemObject.class, "SystemObject", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		p.initEDataType(p.systemObjectType, SystemObjectType.class, "SystemObjectType", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		p.createResource(eNS_URI);
		p.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, p);
		return p;
	}

	@Override
	public EDataType getSystemObject() {
		return systemObject;
	}

	@Override
	public EDataType getSystemObjectType() {
		return systemObjectType;
	}
}
