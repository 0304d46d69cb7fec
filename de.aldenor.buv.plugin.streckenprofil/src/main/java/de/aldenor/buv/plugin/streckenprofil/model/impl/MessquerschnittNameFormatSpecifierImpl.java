/*
 * Formats a chart axis value as the name of the MessQuerschnitt found at exactly that distance,
 * using a reference to a StreckenprofilEditorModel in which to look it up. The profile reference
 * is an EMF feature: getStreckenprofil resolves a proxy on access, and the reflective eGet, eSet,
 * eUnset and eIsSet route this one feature ID to the accessors and pass every other ID to the BIRT
 * number format superclass. format reads the profile through the resolving getter, walks the
 * containment tree of its StreckenZug and falls back to a fixed text. copyInstance builds a new
 * specifier pointing at the same profile.
 */
package de.aldenor.buv.plugin.streckenprofil.model.impl;

import com.ibm.icu.util.ULocale;

import de.aldenor.buv.plugin.streckenprofil.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.MessquerschnittNameFormatSpecifier;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage;

import org.eclipse.birt.chart.model.attribute.JavaNumberFormatSpecifier;
import org.eclipse.birt.chart.model.attribute.impl.JavaNumberFormatSpecifierImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Messquerschnitt Name Format Specifier</b></em>'.
 * <p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.MessquerschnittNameFormatSpecifierImpl#getStreckenprofil <em>Streckenprofil</em>}</li>
 * </ul>
 *
 */
public class MessquerschnittNameFormatSpecifierImpl extends JavaNumberFormatSpecifierImpl implements MessquerschnittNameFormatSpecifier {
	/**
	 * The cached value of the '{@link #getStreckenprofil() <em>Streckenprofil</em>}' reference.
	 * @see #getStreckenprofil()
	 */
	protected StreckenprofilEditorModel streckenprofil;

	protected MessquerschnittNameFormatSpecifierImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return StreckenprofilPackage.Literals.MESSQUERSCHNITT_NAME_FORMAT_SPECIFIER;
	}

	/**
	 * Resolves a proxy lazily: if the cached value is a proxy, eResolveProxy looks up the real
	 * object and the field is overwritten with it. A RESOLVE notification is sent only when
	 * resolution produced a different object and listeners exist; if resolution fails, the proxy
	 * itself stays cached and is returned.
	 */
	public StreckenprofilEditorModel getStreckenprofil() {
		if (streckenprofil != null && streckenprofil.eIsProxy()) {
			InternalEObject oldStreckenprofil = (InternalEObject)streckenprofil;
			streckenprofil = (StreckenprofilEditorModel)eResolveProxy(oldStreckenprofil);
			if (streckenprofil != oldStreckenprofil) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, StreckenprofilPackage.MESSQUERSCHNITT_NAME_FORMAT_SPECIFIER__STRECKENPROFIL, oldStreckenprofil, streckenprofil));
			}
		}
		return streckenprofil;
	}

	/**
	 * Returns the cached field without resolving it, so the result may still be an unresolved
	 * proxy; eGet uses this path when resolve is false.
	 */
	public StreckenprofilEditorModel basicGetStreckenprofil() {
		return streckenprofil;
	}

	/**
	 * Plain non-containment reference, so no inverse is updated; the SET notification carries old
	 * and new value even when both are the same object.
	 */
	public void setStreckenprofil(StreckenprofilEditorModel newStreckenprofil) {
		StreckenprofilEditorModel oldStreckenprofil = streckenprofil;
		streckenprofil = newStreckenprofil;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.MESSQUERSCHNITT_NAME_FORMAT_SPECIFIER__STRECKENPROFIL, oldStreckenprofil, streckenprofil));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case StreckenprofilPackage.MESSQUERSCHNITT_NAME_FORMAT_SPECIFIER__STRECKENPROFIL:
				if (resolve) return getStreckenprofil();
				return basicGetStreckenprofil();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case StreckenprofilPackage.MESSQUERSCHNITT_NAME_FORMAT_SPECIFIER__STRECKENPROFIL:
				setStreckenprofil((StreckenprofilEditorModel)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case StreckenprofilPackage.MESSQUERSCHNITT_NAME_FORMAT_SPECIFIER__STRECKENPROFIL:
				setStreckenprofil((StreckenprofilEditorModel)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Checks the raw field, so an unresolved proxy counts as set.
		switch (featureID) {
			case StreckenprofilPackage.MESSQUERSCHNITT_NAME_FORMAT_SPECIFIER__STRECKENPROFIL:
				return streckenprofil != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Returns the name of the first Messquerschnitt whose distance equals the
	 * given value, or "unbekannt" if there is none.
	 */
	@Override
	public String format(double value, final ULocale lo) {
		// The locale is not used; the result is either a MessQuerschnitt name or this fallback,
		// which is also returned when no profile is attached.
		String result = "unbekannt";
		final StreckenprofilEditorModel profil = getStreckenprofil();
		if (profil != null) {
			final StreckenZug zug = profil.getStreckenZug();
			// eAllContents walks the whole containment tree below the StreckenZug depth first, so
			// the first match in that order wins and the loop stops there.
			for (TreeIterator<EObject> iterator = zug.eAllContents(); iterator.hasNext();) {
				EObject o = iterator.next();
				if (o instanceof MessQuerschnitt) {
					// Double.compare demands an exact match, not a tolerance: a value of 1500.0
					// matches an entry with wegBisher 1500.0 but not 1500.0000001, and unlike ==
					// it treats 0.0 and -0.0 as different and NaN as equal to NaN.
					if (Double.compare(((MessQuerschnitt)o).getWegBisher(), value) == 0) {
						result = ((MessQuerschnitt)o).getName();
						break;
					}
				}
			}
		}
		return result;
	}

	@Override
	public JavaNumberFormatSpecifier copyInstance() {
		// The copy points at the same profile object, obtained through the resolving getter, not
		// at a copy of it.
		final MessquerschnittNameFormatSpecifier result = new MessquerschnittNameFormatSpecifierImpl();
		result.setStreckenprofil(getStreckenprofil());
		return result;
	}

} //MessquerschnittNameFormatSpecifierImpl
