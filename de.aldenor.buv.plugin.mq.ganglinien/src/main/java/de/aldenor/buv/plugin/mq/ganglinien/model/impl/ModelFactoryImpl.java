/*
 * Creates the objects of the MQ Ganglinien chart model from their EClass, and turns the model's
 * data types into strings and back. create maps a classifier ID to a concrete implementation.
 * createFromString and convertToString handle the two enums and the SWT colour and leave every
 * other data type to EFactoryImpl. init prefers the factory already registered for the package
 * namespace.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.impl;

import de.aldenor.buv.plugin.mq.ganglinien.model.AxisProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.AxisType;
import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.Ereignis;
import de.aldenor.buv.plugin.mq.ganglinien.model.Ganglinie;
import de.aldenor.buv.plugin.mq.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.MQGanglinienCharts;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.mq.ganglinien.model.MyJavaNumberFormatSpecifier;
import de.aldenor.buv.plugin.mq.ganglinien.model.PersistedChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.SeriesType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.swt.graphics.RGB;

/**
 * Fabrik der Objekte des Modells der MQ-Ganglinien.
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {

	/**
	 * @return die registrierte Fabrik oder eine neue
	 */
	public static ModelFactory init() {
		// The registry may hold nothing for this namespace, or an object that is not a
		// ModelFactory; in both cases a fresh factory is built.
		final Object registriert = EPackage.Registry.INSTANCE.getEFactory(ModelPackage.eNS_URI);
		return registriert instanceof ModelFactory ? (ModelFactory)registriert : new ModelFactoryImpl();
	}

	@Override
	public EObject create(final EClass eClass) {
		switch(eClass.getClassifierID()) {
			case ModelPackage.MQ_GANGLINIEN_CHARTS: return createMQGanglinienCharts();
			case ModelPackage.PERSISTED_CHART_PROPERTIES: return createPersistedChartProperties();
			case ModelPackage.CHART_PROPERTIES: return createChartProperties();
			case ModelPackage.LINE_PROPERTIES: return createLineProperties();
			case ModelPackage.AXIS_PROPERTIES: return createAxisProperties();
			case ModelPackage.EREIGNIS: return createEreignis();
			case ModelPackage.GANGLINIE: return createGanglinie();
			case ModelPackage.MY_JAVA_NUMBER_FORMAT_SPECIFIER: return createMyJavaNumberFormatSpecifier();
			// Any EClass whose ID is not one of the eight model classes above is rejected.
			default: throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(final EDataType eDataType, final String initialValue) {
		switch(eDataType.getClassifierID()) {
			// Enum lookup accepts the literal or the name, so "Q Fz/h" and "QFZ_H" both give
			// QFZ_H. A miss on a non-null string throws in pruefe, while a null string yields
			// null.
			case ModelPackage.AXIS_TYPE: return pruefe(AxisType.get(initialValue), eDataType, initialValue);
			case ModelPackage.SERIES_TYPE: return pruefe(SeriesType.get(initialValue), eDataType, initialValue);
			case ModelPackage.RGB: return createRGBFromString(initialValue);
			default: return super.createFromString(eDataType, initialValue);
		}
	}

	@Override
	public String convertToString(final EDataType eDataType, final Object instanceValue) {
		switch(eDataType.getClassifierID()) {
			case ModelPackage.AXIS_TYPE:
			// Writes the literal, because toString of both enums returns it. A value read from its
			// name, such as "QFZ_H", is therefore written back as "Q Fz/h".
			case ModelPackage.SERIES_TYPE: return instanceValue == null ? null : instanceValue.toString();
			case ModelPackage.RGB: return convertRGBToString((RGB)instanceValue);
			default: return super.convertToString(eDataType, instanceValue);
		}
	}

	private static Object pruefe(final Object result, final EDataType eDataType, final String initialValue) {
		// Null input is allowed and passes through as null; only a non-null string that matched no
		// literal or name is an error.
		if(result == null && initialValue != null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	/**
	 * @param wert Farbe als "rot,grün,blau"
	 * @return die Farbe oder <code>null</code>
	 */
	public RGB createRGBFromString(final String wert) {
		if(wert == null || wert.isEmpty()) {
			return null;
		}
		// Splits on commas and trims each part, so "255, 0, 128" gives RGB(255,0,128). Fewer than
		// three parts raise ArrayIndexOutOfBoundsException, non-numeric parts raise
		// NumberFormatException, and parts after the third are ignored.
		final String[] teile = wert.split(",");
		return new RGB(Integer.parseInt(teile[0].trim()), Integer.parseInt(teile[1].trim()), Integer.parseInt(teile[2].trim()));
	}

	/**
	 * @param rgb Farbe
	 * @return die Farbe als "rot,grün,blau" oder <code>null</code>
	 */
	public String convertRGBToString(final RGB rgb) {
		// No spaces are written, so the colour above comes back as "255,0,128".
		return rgb == null ? null : rgb.red + "," + rgb.green + "," + rgb.blue;
	}

	@Override
	public MQGanglinienCharts createMQGanglinienCharts() {
		return new MQGanglinienChartsImpl();
	}

	@Override
	public PersistedChartProperties createPersistedChartProperties() {
		return new PersistedChartPropertiesImpl();
	}

	@Override
	public ChartProperties createChartProperties() {
		return new ChartPropertiesImpl();
	}

	@Override
	public LineProperties createLineProperties() {
		return new LinePropertiesImpl();
	}

	@Override
	public AxisProperties createAxisProperties() {
		return new AxisPropertiesImpl();
	}

	@Override
	public Ereignis createEreignis() {
		return new EreignisImpl();
	}

	@Override
	public Ganglinie createGanglinie() {
		return new GanglinieImpl();
	}

	@Override
	public MyJavaNumberFormatSpecifier createMyJavaNumberFormatSpecifier() {
		return new MyJavaNumberFormatSpecifierImpl();
	}

	@Override
	public ModelPackage getModelPackage() {
		// Casts the package this factory is attached to; the cast assumes that package is the
		// ModelPackage.
		return (ModelPackage)getEPackage();
	}
}
