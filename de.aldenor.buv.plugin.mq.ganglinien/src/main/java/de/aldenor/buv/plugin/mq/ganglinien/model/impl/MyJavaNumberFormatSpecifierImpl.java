package de.aldenor.buv.plugin.mq.ganglinien.model.impl;

import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.util.ULocale;

import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.mq.ganglinien.model.MyJavaNumberFormatSpecifier;

import java.util.Date;

import org.eclipse.birt.chart.model.attribute.JavaNumberFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.impl.JavaNumberFormatSpecifierImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>My Java Number Format Specifier</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class MyJavaNumberFormatSpecifierImpl extends JavaNumberFormatSpecifierImpl
implements
MyJavaNumberFormatSpecifier {
	protected MyJavaNumberFormatSpecifierImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.MY_JAVA_NUMBER_FORMAT_SPECIFIER;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.birt.chart.model.attribute.impl.JavaNumberFormatSpecifierImpl#format(double, com.ibm.icu.util.ULocale)
	 */
	@Override
	public String format(double number, ULocale locale) {
		// the value is interpreted as milliseconds and shown as time of day
		SimpleDateFormat sdc = new SimpleDateFormat( "HH:mm", locale );  // NO I18N

		return sdc.format( new Date ((long)number));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.birt.chart.model.attribute.impl.JavaNumberFormatSpecifierImpl#copyInstance()
	 */
	@Override
	public JavaNumberFormatSpecifier copyInstance() {
		return new MyJavaNumberFormatSpecifierImpl();
	}

} // MyJavaNumberFormatSpecifierImpl
