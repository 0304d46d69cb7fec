/*
 * Configures SWT spinners from the integer attribute types of a data model attribute group. The
 * setSpinnerMinMax overloads walk from the attribute group through nested list definitions to an
 * integer attribute. They then copy its value range into the spinner as decimal digits, minimum
 * and maximum, and store the conversion factor under the data key "rangeFactor". setSpinnerTooltip
 * reads that key back, so it shows the scaled range when called after setSpinnerMinMax; called
 * earlier, it derives the factor from the spinner's digits.
 */
package de.aldenor.buv.plugin.ursacheneinheit;

import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeListDefinition;
import de.aldenor.dav.daf.main.config.IntegerAttributeType;
import de.aldenor.dav.daf.main.config.IntegerValueRange;

import java.math.RoundingMode;
import java.text.NumberFormat;

import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

/**
 * Die Klasse stellt einige Methoden zur Anpassung eines Spinners zur Verfuegung.
 */
public final class SpinnerAddOns {
	private SpinnerAddOns() {
	}

	public static void setSpinnerMinMax(AttributeGroup attG,
				String[] groups, String item,
				Spinner spinner) {
			IntegerAttributeType iat = null;
			if (groups != null && groups.length > 0) {
				// groups[0] is looked up in the attribute group and each further name in the
				// previous list, e.g. {"1Fahrstreifen"} with item "vAbstandEin" resolves
				// 1Fahrstreifen then vAbstandEin; a null or empty array looks the item up
				// directly.
				AttributeListDefinition ald = (AttributeListDefinition) attG
						.getAttribute(groups[0]).getAttributeType();
				for (int i = 1; i < groups.length; i++) {
					ald = (AttributeListDefinition) ald.getAttribute(
							groups[i]).getAttributeType();
				}
				iat = (IntegerAttributeType) ald.getAttribute(item).getAttributeType();
			} else {
				iat = (IntegerAttributeType) attG.getAttribute(item).getAttributeType();
			}
			setSpinnerMinMax(iat, spinner);
		}

		public static void setSpinnerMinMax(AttributeGroup attG, String group, String item,
				Spinner spinner) {
			IntegerAttributeType iat = null;
			if (group != null) {
				AttributeListDefinition ald = (AttributeListDefinition) attG
						.getAttribute(group).getAttributeType();
				iat = (IntegerAttributeType) ald.getAttribute(item).getAttributeType();
			} else {
				iat = (IntegerAttributeType) attG.getAttribute(item).getAttributeType();
			}
			setSpinnerMinMax(iat, spinner);
		}

		public static void setSpinnerMinMax(IntegerAttributeType iat, Spinner spinner) {
			IntegerValueRange range = iat.getRange();
			double rangeFactor = range.getConversionFactor();
			long rangeMin = range.getMinimum();
			long rangeMax = range.getMaximum();
			// Anpassung hinsichtlich Nachkommastellen
			Double digits = -Math.log10(rangeFactor);
			spinner.setDigits(digits.intValue());
			// speichere rangeFactor
			spinner.setData("rangeFactor", rangeFactor);
			// Anpassung hinsichtlich MinMax
			int iMin = (int) rangeMin;
			// The spinner holds int values, so a larger range maximum is clamped to
			// Integer.MAX_VALUE.
			int iMax = Integer.MAX_VALUE;
			if (rangeMax < iMax)
				iMax = (int) rangeMax;
			spinner.setMinimum(iMin);
			spinner.setMaximum(iMax);
			// The minimum is set again after the maximum because SWT ignores a minimum that is not
			// below the current maximum; a new range lying above the old maximum would otherwise
			// keep the old minimum.
			spinner.setMinimum(iMin);
		}

		public static void setSpinnerTooltip(Spinner spinner, Label label) {
			int digits = spinner.getDigits();
			Object obj = spinner.getData("rangeFactor");
			Double rangeFactor = null;
			if (obj instanceof Double)
				rangeFactor = (Double) spinner.getData("rangeFactor");
			else {
				// With no stored factor it is derived from the digits, e.g. 2 digits give 0.01,
				// and stored for later calls.
				rangeFactor = 1. / Math.pow(10., digits);
				spinner.setData("rangeFactor", rangeFactor);
			}
			double minSpin = spinner.getMinimum() * rangeFactor;
			double maxSpin = spinner.getMaximum() * rangeFactor;
			NumberFormat f1 = NumberFormat.getInstance();
			f1.setRoundingMode(RoundingMode.HALF_UP);
			f1.setMaximumFractionDigits(digits);
			f1.setMinimumFractionDigits(digits);
			f1.setGroupingUsed(true);
			// Bounds show exactly the spinner's fractional digits, rounded half up, with locale
			// grouping, e.g. raw 0 and 254 with 0 digits give "Wertebereich: 0 bis 254".
			String tt = "Wertebereich: " + f1.format(minSpin) + " bis " + f1.format(maxSpin);
			spinner.setToolTipText(tt);
			if (label != null) {
				label.setToolTipText(tt);
			}
		}
}
