/*
 * BIRT number format for the x axis that turns metres into kilometres with one decimal place; it
 * ignores the locale that BIRT passes in.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import com.ibm.icu.util.ULocale;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.KilometrierungJavaNumberFormatSpecifier;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage.Literals;

import java.text.DecimalFormat;

import org.eclipse.birt.chart.model.attribute.JavaNumberFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.impl.JavaNumberFormatSpecifierImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * Formatiert einen Weg in Metern als Kilometrierung der x-Achse.
 */
public class KilometrierungJavaNumberFormatSpecifierImpl extends JavaNumberFormatSpecifierImpl
		implements KilometrierungJavaNumberFormatSpecifier {

	@Override
	protected EClass eStaticClass() {
		return Literals.KILOMETRIERUNG_JAVA_NUMBER_FORMAT_SPECIFIER;
	}

	@Override
	public String format(final double value, final ULocale lo) {
		// 12345 becomes 12.345 and is shown as "12.3 km". DecimalFormat uses the JVM default
		// locale for the decimal separator.
		return new DecimalFormat("0.0 km").format(value / 1000);
	}

	@Override
	public JavaNumberFormatSpecifier copyInstance() {
		// The copy is a fresh instance, since format reads no instance state.
		return new KilometrierungJavaNumberFormatSpecifierImpl();
	}
}
