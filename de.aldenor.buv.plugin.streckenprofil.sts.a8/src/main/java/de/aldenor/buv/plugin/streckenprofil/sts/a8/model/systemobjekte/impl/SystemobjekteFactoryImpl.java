/*
 * Converts the model's data types to and from strings for EMF persistence: a TMC direction is
 * stored as its numeric value, and every other value as the Pid of a system object. On load, that
 * Pid is resolved back through the ObjektFactory service. init prefers the factory registered
 * under the package's namespace URI.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.systemobjekte.impl;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.systemobjekte.SystemobjekteFactory;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.systemobjekte.SystemobjektePackage;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Speichert Systemobjekte des Datenverteilers über ihre Pid und die TMC-Richtung über ihren Wert;
 * beim Laden werden die Objekte über die Objektfabrik des Rahmenwerks aufgelöst.
 */
public class SystemobjekteFactoryImpl extends EFactoryImpl implements SystemobjekteFactory {

	/**
	 * @return die registrierte Fabrik oder eine neue
	 */
	public static SystemobjekteFactory init() {
		final Object factory = EPackage.Registry.INSTANCE.getEFactory("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/systemobjekte");
		// If the registry holds nothing, or an object of another type, under that URI, a new
		// unregistered factory is returned.
		return factory instanceof SystemobjekteFactory ? (SystemobjekteFactory) factory : new SystemobjekteFactoryImpl();
	}

	@Override
	public Object createFromString(final EDataType eDataType, final String initialValue) {
		// Null or empty text loads as null, which matches convertToString writing null for a null
		// value.
		if(initialValue == null || initialValue.isEmpty()) {
			return null;
		}
		if(eDataType.getClassifierID() == SystemobjektePackage.DA_VATT_TMC_RICHTUNG) {
			// Byte.valueOf throws NumberFormatException for text that is not a whole number in
			// -128..127; for example, "1" is passed on as the byte 1.
			return AttTmcRichtung.getZustand(Byte.valueOf(initialValue));
		}
		// Every data type other than the TMC direction is read as a Pid and looked up through the
		// framework's ObjektFactory service.
		return de.aldenor.buv.rw.basislib.Activator.getDienst(ObjektFactory.class).getModellobjekt(initialValue);
	}

	@Override
	public String convertToString(final EDataType eDataType, final Object instanceValue) {
		if(instanceValue == null) {
			return null;
		}
		if(instanceValue instanceof AttTmcRichtung) {
			return String.valueOf(((AttTmcRichtung) instanceValue).getValue());
		}
		// Any value that is not an AttTmcRichtung is cast to SystemObjekt, so a value of another
		// type throws ClassCastException here.
		return ((SystemObjekt) instanceValue).getPid();
	}

	@Override
	public SystemobjektePackage getSystemobjektePackage() {
		return (SystemobjektePackage) getEPackage();
	}
}
