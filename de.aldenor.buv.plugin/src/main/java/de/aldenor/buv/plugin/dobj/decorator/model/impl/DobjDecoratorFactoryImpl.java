package de.aldenor.buv.plugin.dobj.decorator.model.impl;

import de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorFactory;
import de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage;
import de.aldenor.buv.plugin.dobj.decorator.model.LinienStyle;
import de.aldenor.buv.plugin.dobj.decorator.model.LinienabstandZoomDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.LinienstaerkeZoomDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.Zoomverhalten;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DobjDecoratorFactoryImpl extends EFactoryImpl implements DobjDecoratorFactory {

	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public static DobjDecoratorFactory init() {
		try {
			DobjDecoratorFactory theDobjDecoratorFactory = (DobjDecoratorFactory) EPackage.Registry.INSTANCE.getEFactory("http://de.aldenor.buv.plugin.dobj.decorator/1.0");
			if (theDobjDecoratorFactory != null) {
				return theDobjDecoratorFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DobjDecoratorFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public DobjDecoratorFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case DobjDecoratorPackage.LINIENSTAERKE_ZOOM_DECORATOR:
			return createLinienstaerkeZoomDecorator();
		case DobjDecoratorPackage.LINIENABSTAND_ZOOM_DECORATOR:
			return createLinienabstandZoomDecorator();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
		case DobjDecoratorPackage.LINIEN_STYLE:
			return createLinienStyleFromString(eDataType, initialValue);
		case DobjDecoratorPackage.ZOOMVERHALTEN:
			return createZoomverhaltenFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case DobjDecoratorPackage.LINIEN_STYLE:
			return convertLinienStyleToString(eDataType, instanceValue);
		case DobjDecoratorPackage.ZOOMVERHALTEN:
			return convertZoomverhaltenToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public LinienstaerkeZoomDecorator createLinienstaerkeZoomDecorator() {
		LinienstaerkeZoomDecoratorImpl linienstaerkeZoomDecorator = new LinienstaerkeZoomDecoratorImpl();
		return linienstaerkeZoomDecorator;
	}

	@Override
	public LinienabstandZoomDecorator createLinienabstandZoomDecorator() {
		LinienabstandZoomDecoratorImpl linienabstandZoomDecorator = new LinienabstandZoomDecoratorImpl();
		return linienabstandZoomDecorator;
	}

	public LinienStyle createLinienStyleFromString(EDataType eDataType, String initialValue) {
		LinienStyle result = LinienStyle.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertLinienStyleToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Zoomverhalten createZoomverhaltenFromString(EDataType eDataType, String initialValue) {
		Zoomverhalten result = Zoomverhalten.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertZoomverhaltenToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public DobjDecoratorPackage getDobjDecoratorPackage() {
		return (DobjDecoratorPackage) getEPackage();
	}

	@Deprecated
	public static DobjDecoratorPackage getPackage() {
		return DobjDecoratorPackage.eINSTANCE;
	}

} //DobjDecoratorFactoryImpl
