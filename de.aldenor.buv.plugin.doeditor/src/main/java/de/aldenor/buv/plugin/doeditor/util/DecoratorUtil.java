/*
 * Converts between decorator parameter definitions and the plain values property sections work
 * with: RGB for colours, FontData, SWT LineAttributes, ZoomVerhalten, String, Boolean, and Double
 * for angles and border widths. The setters wrap values into the EMF types the model stores
 * (EColor, EFont, ELineAttributes) and the getters unwrap them again, so a value written and read
 * back comes out in the same plain type. Only colours, angles and border widths carry an end
 * value. valueString turns any of these values into display text, and the two AlsString methods
 * apply it to start and end values.
 */
package de.aldenor.buv.plugin.doeditor.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.LineAttributes;
import org.eclipse.swt.graphics.RGB;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EFont;
import com.bitctrl.lib.eclipse.emf.eclipse.model.ELineAttributes;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipseFactory;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipsePackage;

import de.aldenor.buv.plugin.doeditor.model.BorderWidthParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ColorParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.FontDataParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.StringParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenParameterDefinition;

/**
 * Liest und setzt die Werte, die ein Decorator seiner Eigenschaft gibt, in den Typen der Eigenschaftensektionen
 * (RGB, FontData, LineAttributes, ZoomVerhalten, String, Double, Boolean), und zeigt sie als Text.
 */
public final class DecoratorUtil {
	private DecoratorUtil() {
	}

	/** @return der Wert als Text (leer fuer <code>null</code>) */
	public static String valueString(final Object wert) {
		if (wert == null) {
			return "";
		}
		if (wert instanceof RGB) {
			final RGB rgb = (RGB) wert;
			// Colours show as comma-separated components; RGB(255,128,0) gives "255,128,0".
			return rgb.red + "," + rgb.green + "," + rgb.blue;
		}
		if (wert instanceof FontData) {
			return ((FontData) wert).getName() + " " + ((FontData) wert).getHeight();
		}
		if (wert instanceof LineAttributes) {
			// The style appears as its raw SWT constant, not a name.
			return "Breite " + ((LineAttributes) wert).width + ", Stil " + ((LineAttributes) wert).style;
		}
		if (wert instanceof Boolean) {
			return (Boolean) wert ? "ja" : "nein";
		}
		// Any other type, such as String, Double or ZoomVerhalten, uses toString.
		return wert.toString();
	}

	private static EColor farbe(final RGB rgb) {
		// A null colour yields null, which the setters pass on to clear the colour.
		if (rgb == null) {
			return null;
		}
		final EColor farbe = (EColor) EclipseFactory.eINSTANCE.create(EclipsePackage.Literals.ECOLOR);
		farbe.setRgb(rgb);
		return farbe;
	}

	private static Double zahl(final Object wert) {
		// Any Number is accepted and widened to double; null passes through as null.
		return wert == null ? null : Double.valueOf(((Number) wert).doubleValue());
	}

	/** Setzt den (Start-)Wert der Eigenschaft. */
	public static void setStartWert(final ParameterDefinition decorator, final Object wert) {
		// Branches are tested in order and at most one applies; a decorator of none of these types
		// is left unchanged. wert must have the plain type of its branch for the cast, and angle
		// and border width need a non-null Number: 12.7 becomes 12.7f as angle and 12 as width,
		// since intValue truncates.
		if (decorator instanceof ColorParameterDefinition) {
			((ColorParameterDefinition) decorator).setStartColor(farbe((RGB) wert));
		} else if (decorator instanceof FontDataParameterDefinition) {
			final EFont schrift = (EFont) EclipseFactory.eINSTANCE.create(EclipsePackage.Literals.EFONT);
			// The FontData is stored through the EFont's fontData feature, looked up by name.
			schrift.eSet(schrift.eClass().getEStructuralFeature("fontData"), wert);
			((FontDataParameterDefinition) decorator).setFont(schrift);
		} else if (decorator instanceof DrehwinkelParameterDefinition) {
			((DrehwinkelParameterDefinition) decorator).setStartWinkel(zahl(wert).floatValue());
		} else if (decorator instanceof BorderWidthParameterDefinition) {
			((BorderWidthParameterDefinition) decorator).setStartWidth(zahl(wert).intValue());
		} else if (decorator instanceof LineAttributeParameterDefinition) {
			final ELineAttributes linie = (ELineAttributes) EclipseFactory.eINSTANCE
					.create(EclipsePackage.Literals.ELINE_ATTRIBUTES);
			// Only width and style are copied; cap, join and other SWT line settings are not kept.
			linie.setWidth(((LineAttributes) wert).width);
			linie.setStyle(((LineAttributes) wert).style);
			((LineAttributeParameterDefinition) decorator).setLineAttributes(linie);
		} else if (decorator instanceof StringParameterDefinition) {
			((StringParameterDefinition) decorator).setWert((String) wert);
		} else if (decorator instanceof SichtbarkeitParameterDefinition) {
			((SichtbarkeitParameterDefinition) decorator).setSichtbar((Boolean) wert);
		} else if (decorator instanceof ZoomVerhaltenParameterDefinition) {
			((ZoomVerhaltenParameterDefinition) decorator).setZoomVerhalten((ZoomVerhalten) wert);
		}
	}

	/** Setzt den Endwert der Eigenschaft (nur fuer Eigenschaften mit Bereich; <code>null</code>: keiner). */
	public static void setEndWert(final ParameterDefinition decorator, final Object wert) {
		// A null colour or angle clears the end value; a null border width unsets the endWidth
		// feature so that getDecoratorEndWert reports null. The null border width branch has to be
		// tested before the non-null one, which unboxes the value.
		if (decorator instanceof ColorParameterDefinition) {
			((ColorParameterDefinition) decorator).setEndColor(farbe((RGB) wert));
		} else if (decorator instanceof DrehwinkelParameterDefinition) {
			((DrehwinkelParameterDefinition) decorator).setEndWinkel(wert == null ? null : zahl(wert).floatValue());
		} else if (decorator instanceof BorderWidthParameterDefinition && wert == null) {
			((EObject) decorator).eUnset(((EObject) decorator).eClass().getEStructuralFeature("endWidth"));
		} else if (decorator instanceof BorderWidthParameterDefinition) {
			((BorderWidthParameterDefinition) decorator).setEndWidth(zahl(wert).intValue());
		}
	}

	/** @return der (Start-)Wert der Eigenschaft oder <code>null</code> */
	public static Object getDecoratorStartWert(final ParameterDefinition decorator) {
		if (decorator instanceof ColorParameterDefinition) {
			final EColor farbe = ((ColorParameterDefinition) decorator).getStartColor();
			// Each getter returns null when the wrapped EMF value is missing.
			return farbe == null ? null : farbe.getRgb();
		}
		if (decorator instanceof FontDataParameterDefinition) {
			final EFont schrift = ((FontDataParameterDefinition) decorator).getFont();
			return schrift == null ? null : schrift.getFontData();
		}
		if (decorator instanceof DrehwinkelParameterDefinition) {
			// Angles and border widths both come back as Double, the float angle and int width
			// widened; width 3 gives 3.0.
			return Double.valueOf(((DrehwinkelParameterDefinition) decorator).getStartWinkel());
		}
		if (decorator instanceof BorderWidthParameterDefinition) {
			return Double.valueOf(((BorderWidthParameterDefinition) decorator).getStartWidth());
		}
		if (decorator instanceof LineAttributeParameterDefinition) {
			final ELineAttributes linie = ((LineAttributeParameterDefinition) decorator).getLineAttributes();
			if (linie == null) {
				return null;
			}
			// A new SWT LineAttributes is built from the stored width and style; its other fields
			// keep their defaults.
			final LineAttributes attribute = new LineAttributes(linie.getWidth());
			attribute.style = linie.getStyle();
			return attribute;
		}
		if (decorator instanceof StringParameterDefinition) {
			return ((StringParameterDefinition) decorator).getWert();
		}
		if (decorator instanceof SichtbarkeitParameterDefinition) {
			// Autoboxed to Boolean, which valueString shows as "ja" or "nein".
			return ((SichtbarkeitParameterDefinition) decorator).isSichtbar();
		}
		if (decorator instanceof ZoomVerhaltenParameterDefinition) {
			return ((ZoomVerhaltenParameterDefinition) decorator).getZoomVerhalten();
		}
		// Decorator types not handled here, and null, give null, which valueString shows as an
		// empty string.
		return null;
	}

	/** @return der Endwert der Eigenschaft oder <code>null</code> */
	public static Object getDecoratorEndWert(final ParameterDefinition decorator) {
		if (decorator instanceof ColorParameterDefinition) {
			final EColor farbe = ((ColorParameterDefinition) decorator).getEndColor();
			return farbe == null ? null : farbe.getRgb();
		}
		if (decorator instanceof DrehwinkelParameterDefinition) {
			final Float winkel = ((DrehwinkelParameterDefinition) decorator).getEndWinkel();
			// The end angle is a nullable Float, so a missing end angle reads as null, not 0.
			return winkel == null ? null : Double.valueOf(winkel);
		}
		// A border width reports an end value only while endWidth is set, which setEndWert undoes
		// for null.
		if (decorator instanceof BorderWidthParameterDefinition
				&& ((EObject) decorator).eIsSet(((EObject) decorator).eClass().getEStructuralFeature("endWidth"))) {
			return Double.valueOf(((BorderWidthParameterDefinition) decorator).getEndWidth());
		}
		return null;
	}

	/** @return der (Start-)Wert als Text */
	public static String getDecoratorStartWertAlsString(final ParameterDefinition decorator) {
		// Start and end text both go through valueString, so one decorator's values share the same
		// format.
		return valueString(getDecoratorStartWert(decorator));
	}

	/** @return der Endwert als Text */
	public static String getDecoratorEndWertAlsString(final ParameterDefinition decorator) {
		return valueString(getDecoratorEndWert(decorator));
	}
}
