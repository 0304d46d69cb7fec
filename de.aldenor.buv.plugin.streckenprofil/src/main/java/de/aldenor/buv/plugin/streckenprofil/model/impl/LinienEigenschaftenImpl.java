/*
 * Keeps the display settings for one chart series as an EMF model object: line style, line
 * thickness, data source type, traffic data type, series type, line colour, visibility, marker
 * type and marker colour. Each typed setter stores the new value and, if anyone is listening,
 * sends one SET notification holding the old and new values. The reflective eGet, eSet, eUnset and
 * eIsSet methods switch on the StreckenprofilPackage feature IDs and call those same getters and
 * setters. Typed and reflective access therefore share one set of fields and one notification
 * path. Enum-valued setters turn null into the feature's default, while the two RGB features
 * accept null, which is also their default. Any feature ID not handled here goes to EObjectImpl.
 */
package de.aldenor.buv.plugin.streckenprofil.model.impl;

import de.aldenor.buv.plugin.streckenprofil.model.LinienDicke;
import de.aldenor.buv.plugin.streckenprofil.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.model.SeriesType;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.model.TypDatenQuellen;
import de.aldenor.buv.plugin.streckenprofil.model.TypVerkehrsDaten;

import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.MarkerType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.swt.graphics.RGB;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Linien Eigenschaften</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.LinienEigenschaftenImpl#getLineStyle <em>Line Style</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.LinienEigenschaftenImpl#getLineThickness <em>Line Thickness</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.LinienEigenschaftenImpl#getTypDatenQuelle <em>Typ Daten Quelle</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.LinienEigenschaftenImpl#getTypVerkehrsDaten <em>Typ Verkehrs Daten</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.LinienEigenschaftenImpl#getSeriesType <em>Series Type</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.LinienEigenschaftenImpl#getRgb <em>Rgb</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.LinienEigenschaftenImpl#isVisible <em>Visible</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.LinienEigenschaftenImpl#getKnotenArt <em>Knoten Art</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.LinienEigenschaftenImpl#getKnotenFarbe <em>Knoten Farbe</em>}</li>
 * </ul>
 */
public class LinienEigenschaftenImpl extends EObjectImpl implements LinienEigenschaften {
    /**
     * The default value of the '{@link #getLineStyle() <em>Line Style</em>}' attribute.
     *
     * @see #getLineStyle()
     * @ordered
     */
    protected static final LineStyle LINE_STYLE_EDEFAULT = LineStyle.SOLID_LITERAL;

    /**
     * The cached value of the '{@link #getLineStyle() <em>Line Style</em>}' attribute.
     *
     * @see #getLineStyle()
     * @ordered
     */
    protected LineStyle lineStyle = LINE_STYLE_EDEFAULT;

    /**
     * The default value of the '{@link #getLineThickness() <em>Line Thickness</em>}' attribute.
     *
     * @see #getLineThickness()
     * @ordered
     */
    protected static final LinienDicke LINE_THICKNESS_EDEFAULT = LinienDicke.NORMAL;

    /**
     * The cached value of the '{@link #getLineThickness() <em>Line Thickness</em>}' attribute.
     *
     * @see #getLineThickness()
     * @ordered
     */
    protected LinienDicke lineThickness = LINE_THICKNESS_EDEFAULT;

    /**
     * The default value of the '{@link #getTypDatenQuelle() <em>Typ Daten Quelle</em>}' attribute.
     *
     * @see #getTypDatenQuelle()
     * @ordered
     */
    protected static final TypDatenQuellen TYP_DATEN_QUELLE_EDEFAULT = TypDatenQuellen.MQ;

    /**
     * The cached value of the '{@link #getTypDatenQuelle() <em>Typ Daten Quelle</em>}' attribute.
     *
     * @see #getTypDatenQuelle()
     * @ordered
     */
    protected TypDatenQuellen typDatenQuelle = TYP_DATEN_QUELLE_EDEFAULT;

    /**
     * The default value of the '{@link #getTypVerkehrsDaten() <em>Typ Verkehrs Daten</em>}' attribute.
     *
     * @see #getTypVerkehrsDaten()
     * @ordered
     */
    protected static final TypVerkehrsDaten TYP_VERKEHRS_DATEN_EDEFAULT = TypVerkehrsDaten.QKFZ;

    /**
     * The cached value of the '{@link #getTypVerkehrsDaten() <em>Typ Verkehrs Daten</em>}' attribute.
     *
     * @see #getTypVerkehrsDaten()
     * @ordered
     */
    protected TypVerkehrsDaten typVerkehrsDaten = TYP_VERKEHRS_DATEN_EDEFAULT;

    /**
     * The default value of the '{@link #getSeriesType() <em>Series Type</em>}' attribute.
     *
     * @see #getSeriesType()
     * @ordered
     */
    protected static final SeriesType SERIES_TYPE_EDEFAULT = SeriesType.LINE;

    /**
     * The cached value of the '{@link #getSeriesType() <em>Series Type</em>}' attribute.
     *
     * @see #getSeriesType()
     * @ordered
     */
    protected SeriesType seriesType = SERIES_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getRgb() <em>Rgb</em>}' attribute.
     *
     * @see #getRgb()
     * @ordered
     */
    protected static final RGB RGB_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRgb() <em>Rgb</em>}' attribute.
     *
     * @see #getRgb()
     * @ordered
     */
    protected RGB rgb = RGB_EDEFAULT;

    /**
     * The default value of the '{@link #isVisible() <em>Visible</em>}' attribute.
     *
     * @see #isVisible()
     * @ordered
     */
    protected static final boolean VISIBLE_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isVisible() <em>Visible</em>}' attribute.
     *
     * @see #isVisible()
     * @ordered
     */
    protected boolean visible = VISIBLE_EDEFAULT;

    /**
     * The default value of the '{@link #getKnotenArt() <em>Knoten Art</em>}' attribute.
     *
     * @see #getKnotenArt()
     * @ordered
     */
    protected static final MarkerType KNOTEN_ART_EDEFAULT = MarkerType.CROSSHAIR_LITERAL;

    /**
     * The cached value of the '{@link #getKnotenArt() <em>Knoten Art</em>}' attribute.
     *
     * @see #getKnotenArt()
     * @ordered
     */
    protected MarkerType knotenArt = KNOTEN_ART_EDEFAULT;

    /**
     * The default value of the '{@link #getKnotenFarbe() <em>Knoten Farbe</em>}' attribute.
     *
     * @see #getKnotenFarbe()
     * @ordered
     */
    protected static final RGB KNOTEN_FARBE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getKnotenFarbe() <em>Knoten Farbe</em>}' attribute.
     *
     * @see #getKnotenFarbe()
     * @ordered
     */
    protected RGB knotenFarbe = KNOTEN_FARBE_EDEFAULT;

    /**
     * Protected, so only code in this package or in a subclass can create instances. Every field
     * starts at its EDEFAULT constant, so a new object reports eIsSet false for every feature
     * handled here.
     */
    protected LinienEigenschaftenImpl() {
        super();
    }

    /**
     * EObjectImpl uses this EClass as the object's class when no other class has been set. The
     * feature IDs used in the switches below are counted within that class.
     */
    @Override
    protected EClass eStaticClass() {
        return StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN;
    }

    /**
     * Never returns null, because the setter replaces null with SOLID_LITERAL and the field starts
     * at that value.
     */
    @Override
    public LineStyle getLineStyle() {
        return lineStyle;
    }

    @Override
    public void setLineStyle(final LineStyle newLineStyle) {
        // The old value must be read before the field is overwritten, so the notification can
        // carry both the value before and the value after.
        final LineStyle oldLineStyle = lineStyle;
        // Null is never stored: setLineStyle(null) sets SOLID_LITERAL. The notification then
        // carries the old style and SOLID_LITERAL, not null.
        lineStyle = newLineStyle == null ? LINE_STYLE_EDEFAULT : newLineStyle;
        // The check comes before the ENotificationImpl is built, so no notification object is
        // created when no adapter is listening. There is no old-equals-new check, so setting the
        // same value again still sends a notification.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__LINE_STYLE,
                    oldLineStyle, lineStyle));
        }
    }

    @Override
    public LinienDicke getLineThickness() {
        return lineThickness;
    }

    /**
     * Same pattern as setLineStyle: null becomes LinienDicke.NORMAL before it is stored and before
     * the notification is built.
     */
    @Override
    public void setLineThickness(final LinienDicke newLineThickness) {
        final LinienDicke oldLineThickness = lineThickness;
        lineThickness = newLineThickness == null ? LINE_THICKNESS_EDEFAULT : newLineThickness;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__LINE_THICKNESS,
                    oldLineThickness, lineThickness));
        }
    }

    @Override
    public TypDatenQuellen getTypDatenQuelle() {
        return typDatenQuelle;
    }

    /**
     * A null argument stores TypDatenQuellen.MQ, so getTypDatenQuelle never returns null.
     */
    @Override
    public void setTypDatenQuelle(final TypDatenQuellen newTypDatenQuelle) {
        final TypDatenQuellen oldTypDatenQuelle = typDatenQuelle;
        typDatenQuelle = newTypDatenQuelle == null ? TYP_DATEN_QUELLE_EDEFAULT : newTypDatenQuelle;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__TYP_DATEN_QUELLE,
                    oldTypDatenQuelle, typDatenQuelle));
        }
    }

    @Override
    public TypVerkehrsDaten getTypVerkehrsDaten() {
        return typVerkehrsDaten;
    }

    /**
     * A null argument stores TypVerkehrsDaten.QKFZ. Listeners see the replaced value, not the null
     * that was passed in.
     */
    @Override
    public void setTypVerkehrsDaten(final TypVerkehrsDaten newTypVerkehrsDaten) {
        final TypVerkehrsDaten oldTypVerkehrsDaten = typVerkehrsDaten;
        typVerkehrsDaten = newTypVerkehrsDaten == null ? TYP_VERKEHRS_DATEN_EDEFAULT : newTypVerkehrsDaten;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__TYP_VERKEHRS_DATEN,
                    oldTypVerkehrsDaten, typVerkehrsDaten));
        }
    }

    @Override
    public SeriesType getSeriesType() {
        return seriesType;
    }

    /**
     * A null argument stores SeriesType.LINE, the same value a new object starts with.
     */
    @Override
    public void setSeriesType(final SeriesType newSeriesType) {
        final SeriesType oldSeriesType = seriesType;
        seriesType = newSeriesType == null ? SERIES_TYPE_EDEFAULT : newSeriesType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__SERIES_TYPE,
                    oldSeriesType, seriesType));
        }
    }

    /**
     * Unlike the enum getters, this can return null: null is both the starting value and a value
     * the setter accepts.
     */
    @Override
    public RGB getRgb() {
        return rgb;
    }

    /**
     * No null replacement here, because null is already the default. setRgb(null) therefore resets
     * the colour, and eIsSet then reports the feature as not set.
     */
    @Override
    public void setRgb(final RGB newRgb) {
        final RGB oldRgb = rgb;
        rgb = newRgb;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__RGB, oldRgb, rgb));
        }
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    /**
     * The values are primitive booleans, so there is no null case. The notification carries the
     * previous and new flag, for example true then false when a visible line is hidden.
     */
    @Override
    public void setVisible(final boolean newVisible) {
        final boolean oldVisible = visible;
        visible = newVisible;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__VISIBLE, oldVisible,
                    visible));
        }
    }

    @Override
    public MarkerType getKnotenArt() {
        return knotenArt;
    }

    /**
     * A null argument stores MarkerType.CROSSHAIR_LITERAL, so getKnotenArt never returns null.
     */
    @Override
    public void setKnotenArt(final MarkerType newKnotenArt) {
        final MarkerType oldKnotenArt = knotenArt;
        knotenArt = newKnotenArt == null ? KNOTEN_ART_EDEFAULT : newKnotenArt;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__KNOTEN_ART,
                    oldKnotenArt, knotenArt));
        }
    }

    @Override
    public RGB getKnotenFarbe() {
        return knotenFarbe;
    }

    /**
     * Same as setRgb: null is accepted unchanged and counts as the unset marker colour.
     */
    @Override
    public void setKnotenFarbe(final RGB newKnotenFarbe) {
        final RGB oldKnotenFarbe = knotenFarbe;
        knotenFarbe = newKnotenFarbe;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__KNOTEN_FARBE,
                    oldKnotenFarbe, knotenFarbe));
        }
    }

    /**
     * All nine features here are plain attributes, so resolve and coreType make no difference to
     * them. The primitive visible flag is autoboxed to Boolean.
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__LINE_STYLE:
                return getLineStyle();
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__LINE_THICKNESS:
                return getLineThickness();
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__TYP_DATEN_QUELLE:
                return getTypDatenQuelle();
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__TYP_VERKEHRS_DATEN:
                return getTypVerkehrsDaten();
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__SERIES_TYPE:
                return getSeriesType();
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__RGB:
                return getRgb();
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__VISIBLE:
                return isVisible();
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__KNOTEN_ART:
                return getKnotenArt();
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__KNOTEN_FARBE:
                return getKnotenFarbe();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * newValue is cast to the feature's type before the typed setter is called. A value of the
     * wrong type throws ClassCastException. For VISIBLE, a null newValue throws
     * NullPointerException when the Boolean is unboxed. For the enum features, null ends up as the
     * default through the setters.
     */
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__LINE_STYLE:
                setLineStyle((LineStyle) newValue);
                return;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__LINE_THICKNESS:
                setLineThickness((LinienDicke) newValue);
                return;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__TYP_DATEN_QUELLE:
                setTypDatenQuelle((TypDatenQuellen) newValue);
                return;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__TYP_VERKEHRS_DATEN:
                setTypVerkehrsDaten((TypVerkehrsDaten) newValue);
                return;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__SERIES_TYPE:
                setSeriesType((SeriesType) newValue);
                return;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__RGB:
                setRgb((RGB) newValue);
                return;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__VISIBLE:
                // The cast to Boolean is auto-unboxed into the setVisible(boolean) parameter.
                setVisible((Boolean) newValue);
                return;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__KNOTEN_ART:
                setKnotenArt((MarkerType) newValue);
                return;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__KNOTEN_FARBE:
                setKnotenFarbe((RGB) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Each case resets the feature by calling its setter with the EDEFAULT constant. Listeners
     * therefore get an ordinary SET notification, and the value afterwards matches that of a new
     * object.
     */
    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__LINE_STYLE:
                setLineStyle(LINE_STYLE_EDEFAULT);
                return;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__LINE_THICKNESS:
                setLineThickness(LINE_THICKNESS_EDEFAULT);
                return;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__TYP_DATEN_QUELLE:
                setTypDatenQuelle(TYP_DATEN_QUELLE_EDEFAULT);
                return;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__TYP_VERKEHRS_DATEN:
                setTypVerkehrsDaten(TYP_VERKEHRS_DATEN_EDEFAULT);
                return;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__SERIES_TYPE:
                setSeriesType(SERIES_TYPE_EDEFAULT);
                return;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__RGB:
                setRgb(RGB_EDEFAULT);
                return;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__VISIBLE:
                setVisible(VISIBLE_EDEFAULT);
                return;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__KNOTEN_ART:
                setKnotenArt(KNOTEN_ART_EDEFAULT);
                return;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__KNOTEN_FARBE:
                setKnotenFarbe(KNOTEN_FARBE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * A feature counts as set when its value differs from the default. Enum literals are compared
     * by reference against the default literal. Example: after setLineStyle(null) the field holds
     * SOLID_LITERAL, so the LINE_STYLE case returns false.
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__LINE_STYLE:
                return lineStyle != LINE_STYLE_EDEFAULT;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__LINE_THICKNESS:
                return lineThickness != LINE_THICKNESS_EDEFAULT;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__TYP_DATEN_QUELLE:
                return typDatenQuelle != TYP_DATEN_QUELLE_EDEFAULT;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__TYP_VERKEHRS_DATEN:
                return typVerkehrsDaten != TYP_VERKEHRS_DATEN_EDEFAULT;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__SERIES_TYPE:
                return seriesType != SERIES_TYPE_EDEFAULT;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__RGB:
                // RGB_EDEFAULT is null, so this reduces to rgb != null. The equals branch is only
                // reached if the default were non-null.
                return RGB_EDEFAULT == null ? rgb != null : !RGB_EDEFAULT.equals(rgb);
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__VISIBLE:
                return visible != VISIBLE_EDEFAULT;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__KNOTEN_ART:
                return knotenArt != KNOTEN_ART_EDEFAULT;
            case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN__KNOTEN_FARBE:
                // Same rule as for rgb: with a null default, any non-null marker colour counts as
                // set.
                return KNOTEN_FARBE_EDEFAULT == null ? knotenFarbe != null : !KNOTEN_FARBE_EDEFAULT.equals(knotenFarbe);
        }
        return super.eIsSet(featureID);
    }

    /**
     * Lists every attribute of this class in parentheses after the superclass form, in field
     * declaration order.
     */
    @Override
    public String toString() {
        // For an unresolved proxy, only the superclass form is returned, without the attribute
        // list.
        if (eIsProxy()) {
            return super.toString();
        }

        // StringBuilder.append writes "null" for the RGB fields when they are null, so the output
        // is complete even with no colour chosen.
        final StringBuilder result = new StringBuilder(super.toString());
        result.append(" (lineStyle: ");
        result.append(lineStyle);
        result.append(", lineThickness: ");
        result.append(lineThickness);
        result.append(", typDatenQuelle: ");
        result.append(typDatenQuelle);
        result.append(", typVerkehrsDaten: ");
        result.append(typVerkehrsDaten);
        result.append(", seriesType: ");
        result.append(seriesType);
        result.append(", rgb: ");
        result.append(rgb);
        result.append(", visible: ");
        result.append(visible);
        result.append(", knotenArt: ");
        result.append(knotenArt);
        result.append(", knotenFarbe: ");
        result.append(knotenFarbe);
        result.append(')');
        return result.toString();
    }

}
