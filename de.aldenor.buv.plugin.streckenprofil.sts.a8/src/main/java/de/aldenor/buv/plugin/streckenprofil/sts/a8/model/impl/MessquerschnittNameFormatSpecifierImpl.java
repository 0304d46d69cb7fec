/*
 * Turns a chart value into the name of the measuring cross section whose accumulated distance
 * along the route equals that value. The route comes from a profile reference held in a plain
 * field. That field is reachable through its getter and setter, through EMF reflective eGet and
 * eSet, and is passed on by copyInstance. Without a profile, a route or a match, the result is
 * "unbekannt".
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import com.ibm.icu.util.ULocale;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessquerschnittNameFormatSpecifier;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage.Literals;

import java.util.Iterator;

import org.eclipse.birt.chart.model.attribute.JavaNumberFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.impl.JavaNumberFormatSpecifierImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Formatiert einen Weg als Namen des Messquerschnitts, der an dieser Stelle des Streckenprofils liegt.
 */
public class MessquerschnittNameFormatSpecifierImpl extends JavaNumberFormatSpecifierImpl
		implements MessquerschnittNameFormatSpecifier {

	private StreckenprofilEditorModel streckenprofil;

	@Override
	protected EClass eStaticClass() {
		return Literals.MESSQUERSCHNITT_NAME_FORMAT_SPECIFIER;
	}

	@Override
	public StreckenprofilEditorModel getStreckenprofil() {
		return streckenprofil;
	}

	@Override
	public void setStreckenprofil(final StreckenprofilEditorModel streckenprofil) {
		this.streckenprofil = streckenprofil;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// The feature is resolved from its ID and compared with the literal by identity. Every
		// other feature falls through to the superclass.
		if(eClass().getEStructuralFeature(featureID) == Literals.MESSQUERSCHNITT_NAME_FORMAT_SPECIFIER__STRECKENPROFIL) {
			return streckenprofil;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		if(eClass().getEStructuralFeature(featureID) == Literals.MESSQUERSCHNITT_NAME_FORMAT_SPECIFIER__STRECKENPROFIL) {
			streckenprofil = (StreckenprofilEditorModel) newValue;
		} else {
			super.eSet(featureID, newValue);
		}
	}

	@Override
	public String format(final double value, final ULocale lo) {
		if(streckenprofil != null && streckenprofil.getStreckenZug() != null) {
			for(final Iterator<EObject> i = streckenprofil.getStreckenZug().eAllContents(); i.hasNext();) {
				final EObject o = i.next();
				// Double.compare needs an exact match, so 1200.0000001 finds nothing at 1200.0.
				// The first match in containment order wins.
				if(o instanceof MessQuerschnitt && Double.compare(((MessQuerschnitt) o).getWegBisher(), value) == 0) {
					return ((MessQuerschnitt) o).getName();
				}
			}
		}
		return "unbekannt";
	}

	@Override
	public JavaNumberFormatSpecifier copyInstance() {
		final MessquerschnittNameFormatSpecifierImpl kopie = new MessquerschnittNameFormatSpecifierImpl();
		// The copy shares the same profile object, so both formatters see later model changes.
		kopie.setStreckenprofil(streckenprofil);
		return kopie;
	}
}
