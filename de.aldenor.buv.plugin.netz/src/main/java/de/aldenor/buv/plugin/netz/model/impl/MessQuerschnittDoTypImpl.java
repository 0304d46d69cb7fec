/*
 * Keeps its own features in two parallel arrays indexed by featureID minus 9: werte holds the
 * values and gesetzt holds the set flags, so feature 15 lives at index 6. Typed getters read werte
 * directly. Typed setters and eSet go through setze, and the unset methods go through eUnset, so
 * values, flags and notifications stay in step. Any other feature ID is passed to
 * ConfiguratedDoTypImpl. The two ID-mapping methods translate between this class's IDs and the IDs
 * each decorator interface uses.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipseFactory;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipsePackage;

import de.aldenor.buv.plugin.dobj.decorator.model.LinienabstandDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.LinienabstandZoomDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.SelektierbarDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.VordergrundfarbeDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.Zoomverhalten;
import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.MessQuerschnittDoTyp;
import de.aldenor.buv.plugin.netz.model.NetzPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.swt.graphics.RGB;

/**
 * An implementation of the model object '<em><b>Mess Querschnitt Do Typ</b></em>': Linienabstand mit Zoomverhalten
 * (Merkmale 9 bis 14), Vordergrundfarbe (15), Selektierbarkeit (16) und die Farben der Datenstatus (17 bis 19).
 */
public class MessQuerschnittDoTypImpl extends ConfiguratedDoTypImpl implements MessQuerschnittDoTyp {
	/** Das erste Merkmal dieser Klasse. */
	private static final int ERSTES = 9;

	/** Die Vorgabewerte der Merkmale 9 bis 19, wie im Paket festgelegt. */
	protected static final Object[] EDEFAULT = { 3, Zoomverhalten.STATISCHES_ZOOMVERHALTEN, 1, 10, 0, 100,
			farbe("0,0,0"), true, farbe("192,192,192"), farbe("255,255,255"), farbe("0,192,0") };

	/** Die Werte der Merkmale 9 bis 19. */
	protected final Object[] werte = EDEFAULT.clone();

	/** Welche der Merkmale gesetzt sind. */
	protected final boolean[] gesetzt = new boolean[EDEFAULT.length];

	/**
	 * Field initializers run after super() returns. Because Object[].clone is shallow, werte
	 * starts with the same objects as EDEFAULT, including the RGB defaults, and every gesetzt flag
	 * starts false.
	 */
	protected MessQuerschnittDoTypImpl() {
		super();
	}

	/**
	 * Parses comma-separated red, green and blue text through the EMF factory's RGB data type; the
	 * cast relies on that factory returning an RGB. This runs while EDEFAULT is built, during
	 * class initialization.
	 */
	private static RGB farbe(final String text) {
		return (RGB) EclipseFactory.eINSTANCE.createFromString(EclipsePackage.eINSTANCE.getRGB(), text);
	}

	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.MESS_QUERSCHNITT_DO_TYP;
	}

	/**
	 * Accepts IDs 9 through 19, because werte has eleven entries. For example, 19 maps to index 10
	 * (Nutzdatenfarbe), while 8 and 20 go to the superclass.
	 */
	private boolean eigenes(final int featureID) {
		return featureID >= ERSTES && featureID < ERSTES + werte.length;
	}

	/**
	 * Writes the value and the flag before notifying, so listeners that read the object back see
	 * the new state. The flag passed with the notification is true only when the feature was not
	 * set before. No notification is built when nothing listens.
	 */
	private void setze(final int featureID, final Object wert) {
		final Object alt = werte[featureID - ERSTES];
		final boolean altGesetzt = gesetzt[featureID - ERSTES];
		werte[featureID - ERSTES] = wert;
		gesetzt[featureID - ERSTES] = true;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, featureID, alt, wert, !altGesetzt));
		}
	}

	@Override
	public int getLinienabstand() {
		return (Integer) werte[0];
	}

	@Override
	public void setLinienabstand(final int value) {
		setze(9, value);
	}

	@Override
	public void unsetLinienabstand() {
		// Goes through eUnset, which restores the default 3, clears the flag and sends an UNSET
		// notification.
		eUnset(9);
	}

	@Override
	public boolean isSetLinienabstand() {
		return gesetzt[0];
	}

	@Override
	public Zoomverhalten getLinienabstandZoomverhalten() {
		return (Zoomverhalten) werte[1];
	}

	@Override
	public void setLinienabstandZoomverhalten(final Zoomverhalten value) {
		// A null argument is replaced by STATISCHES_ZOOMVERHALTEN, but the feature still counts as
		// set afterwards.
		setze(10, value == null ? EDEFAULT[1] : value);
	}

	@Override
	public int getLinienabstandMinimum() {
		return (Integer) werte[2];
	}

	@Override
	public void setLinienabstandMinimum(final int value) {
		setze(11, value);
	}

	@Override
	public boolean isSetLinienabstandMinimum() {
		return gesetzt[2];
	}

	@Override
	public int getLinienabstandMaximum() {
		return (Integer) werte[3];
	}

	@Override
	public void setLinienabstandMaximum(final int value) {
		setze(12, value);
	}

	@Override
	public boolean isSetLinienabstandMaximum() {
		return gesetzt[3];
	}

	@Override
	public int getLinienabstandMinimaleZoomstufe() {
		return (Integer) werte[4];
	}

	@Override
	public void setLinienabstandMinimaleZoomstufe(final int value) {
		setze(13, value);
	}

	@Override
	public boolean isSetLinienabstandMinimaleZoomstufe() {
		return gesetzt[4];
	}

	@Override
	public int getLinienabstandMaximaleZoomstufe() {
		return (Integer) werte[5];
	}

	@Override
	public void setLinienabstandMaximaleZoomstufe(final int value) {
		setze(14, value);
	}

	@Override
	public boolean isSetLinienabstandMaximaleZoomstufe() {
		return gesetzt[5];
	}

	@Override
	public RGB getVordergrundfarbe() {
		return (RGB) werte[6];
	}

	@Override
	public void setVordergrundfarbe(final RGB value) {
		setze(15, value);
	}

	@Override
	public void unsetVordergrundfarbe() {
		eUnset(15);
	}

	@Override
	public boolean isSetVordergrundfarbe() {
		return gesetzt[6];
	}

	@Override
	public boolean isSelektierbar() {
		return (Boolean) werte[7];
	}

	@Override
	public void setSelektierbar(final boolean value) {
		setze(16, value);
	}

	@Override
	public RGB getKeineQuelleFarbe() {
		return (RGB) werte[8];
	}

	@Override
	public void setKeineQuelleFarbe(final RGB value) {
		// The colour getters read fixed indexes 8 to 10, which correspond to IDs 17 to 19. Setters
		// and getters therefore agree only while these NetzPackage constants keep those values.
		setze(NetzPackage.MESS_QUERSCHNITT_DO_TYP__KEINE_QUELLE_FARBE, value);
	}

	@Override
	public RGB getKeineDatenFarbe() {
		return (RGB) werte[9];
	}

	@Override
	public void setKeineDatenFarbe(final RGB value) {
		setze(NetzPackage.MESS_QUERSCHNITT_DO_TYP__KEINE_DATEN_FARBE, value);
	}

	@Override
	public RGB getNutzdatenFarbe() {
		return (RGB) werte[10];
	}

	@Override
	public void setNutzdatenFarbe(final RGB value) {
		setze(NetzPackage.MESS_QUERSCHNITT_DO_TYP__NUTZDATEN_FARBE, value);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		return eigenes(featureID) ? werte[featureID - ERSTES] : super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		if (eigenes(featureID)) {
			// Stores newValue as given, without the null substitution that
			// setLinienabstandZoomverhalten applies.
			setze(featureID, newValue);
		} else {
			super.eSet(featureID, newValue);
		}
	}

	@Override
	public void eUnset(final int featureID) {
		// Unsetting a feature that is already unset still sends a notification, with the was-set
		// flag false.
		if (eigenes(featureID)) {
			final int i = featureID - ERSTES;
			final Object alt = werte[i];
			final boolean altGesetzt = gesetzt[i];
			werte[i] = EDEFAULT[i];
			gesetzt[i] = false;
			if (eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.UNSET, featureID, alt, EDEFAULT[i], altGesetzt));
			}
		} else {
			super.eUnset(featureID);
		}
	}

	@Override
	public boolean eIsSet(final int featureID) {
		// Reports the flag rather than comparing the value with the default, so explicitly setting
		// Linienabstand to 3 still counts as set.
		return eigenes(featureID) ? gesetzt[featureID - ERSTES] : super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		// For LinienabstandZoomDecorator, IDs 9 to 14 become 0 to 5; for example, 13 becomes 4.
		// Each single-feature decorator maps only its one ID to 0 and returns -1 for any other ID.
		if (baseClass == LinienabstandDecorator.class) {
			return derivedFeatureID == 9 ? 0 : -1;
		}
		if (baseClass == LinienabstandZoomDecorator.class) {
			return derivedFeatureID >= 9 && derivedFeatureID <= 14 ? derivedFeatureID - 9 : -1;
		}
		if (baseClass == VordergrundfarbeDecorator.class) {
			return derivedFeatureID == 15 ? 0 : -1;
		}
		if (baseClass == SelektierbarDecorator.class) {
			return derivedFeatureID == 16 ? 0 : -1;
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		// Inverse of the mapping above: for LinienabstandZoomDecorator, base 4 gives 13 and base 6
		// gives -1.
		if (baseClass == LinienabstandDecorator.class) {
			return baseFeatureID == 0 ? 9 : -1;
		}
		if (baseClass == LinienabstandZoomDecorator.class) {
			return baseFeatureID >= 0 && baseFeatureID <= 5 ? baseFeatureID + 9 : -1;
		}
		if (baseClass == VordergrundfarbeDecorator.class) {
			return baseFeatureID == 0 ? 15 : -1;
		}
		if (baseClass == SelektierbarDecorator.class) {
			return baseFeatureID == 0 ? 16 : -1;
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

} // MessQuerschnittDoTypImpl
