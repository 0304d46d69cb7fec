/*
 * Builds the Ecore metadata of the decorator model once and serves it. init returns a package
 * already registered under eNS_URI, or creates one, registers it, fills it via erzeugeInhalt and
 * freezes it. erzeugeInhalt creates one EClass per interface in klassen, indexed by classifier ID,
 * then both enums, the attributes with their defaults, the two supertype links and the resource.
 * The getters only read klassen and the enum fields, and only init fills these.
 */
package de.aldenor.buv.plugin.dobj.decorator.model.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipsePackage;

import de.aldenor.buv.plugin.dobj.decorator.model.AntikollisionsalgorithmusDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.AntikollisionsalgorithmusDecorator2;
import de.aldenor.buv.plugin.dobj.decorator.model.DatenstatusDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorFactory;
import de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage;
import de.aldenor.buv.plugin.dobj.decorator.model.DrehungDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.GroesseDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.HintergrundfarbeDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.LinienStyle;
import de.aldenor.buv.plugin.dobj.decorator.model.LinienStyleDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.LinienabstandDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.LinienabstandZoomDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.LinienstaerkeDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.LinienstaerkeZoomDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.MinMaxZoomDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.SchriftDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.SelektierbarDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.SkalierungDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.StoerfallIndikatorDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.TransparenzDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.VordergrundfarbeDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.ZoomVerhaltenFixDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.Zoomverhalten;

/**
 * Baut und registriert das Paket {@link DobjDecoratorPackage}.
 */
public class DobjDecoratorPackageImpl extends EPackageImpl implements DobjDecoratorPackage {
	/**
	 * Slot i holds the EClass for typen[i], so every ID constant used as an index must equal that
	 * type's position in typen.
	 */
	private final EClass[] klassen = new EClass[19];
	private EEnum linienStyle, zoomverhalten;

	private DobjDecoratorPackageImpl() {
		super(eNS_URI, DobjDecoratorFactory.eINSTANCE);
	}

	/** Erzeugt, initialisiert und registriert das Paket (einmalig). */
	public static DobjDecoratorPackage init() {
		// An already registered package is returned unchanged, so repeated calls share one
		// instance; any other object stored under eNS_URI is overwritten below.
		final Object registriert = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registriert instanceof DobjDecoratorPackage) {
			return (DobjDecoratorPackage) registriert;
		}
		final DobjDecoratorPackageImpl p = new DobjDecoratorPackageImpl();
		// Registered before erzeugeInhalt runs, so a registry lookup of eNS_URI during building
		// already finds this instance.
		EPackage.Registry.INSTANCE.put(eNS_URI, p);
		p.erzeugeInhalt();
		p.freeze();
		return p;
	}

	private void erzeugeInhalt() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		// Position equals classifier ID; the two zoom decorators must stay last, because the
		// concreteness test below counts every index from LINIENSTAERKE_ZOOM_DECORATOR on as
		// concrete.
		final Class<?>[] typen = { LinienabstandDecorator.class, SkalierungDecorator.class, DrehungDecorator.class,
				DatenstatusDecorator.class, LinienstaerkeDecorator.class, VordergrundfarbeDecorator.class,
				HintergrundfarbeDecorator.class, SchriftDecorator.class, StoerfallIndikatorDecorator.class,
				AntikollisionsalgorithmusDecorator.class, AntikollisionsalgorithmusDecorator2.class,
				TransparenzDecorator.class, LinienStyleDecorator.class, ZoomVerhaltenFixDecorator.class,
				MinMaxZoomDecorator.class, SelektierbarDecorator.class, GroesseDecorator.class,
				LinienstaerkeZoomDecorator.class, LinienabstandZoomDecorator.class };
		for (int i = 0; i < typen.length; i++) {
			klassen[i] = createEClass(i);
		}
		linienStyle = createEEnum(LINIEN_STYLE);
		zoomverhalten = createEEnum(ZOOMVERHALTEN);
		initEEnum(linienStyle, LinienStyle.class, "LinienStyle");
		// Each Java constant becomes one EEnum literal carrying its own value, name and literal.
		for (final LinienStyle s : LinienStyle.values()) {
			addEEnumLiteral(linienStyle, s);
		}
		initEEnum(zoomverhalten, Zoomverhalten.class, "Zoomverhalten");
		for (final Zoomverhalten z : Zoomverhalten.values()) {
			addEEnumLiteral(zoomverhalten, z);
		}
		final EclipsePackage eclipse = EclipsePackage.eINSTANCE;
		for (int i = 0; i < typen.length; i++) {
			final boolean konkret = i >= LINIENSTAERKE_ZOOM_DECORATOR;
			// Earlier indices become abstract interfaces, later ones concrete classes; each is
			// named after its Java interface, e.g. "DrehungDecorator".
			initEClass(klassen[i], typen[i], typen[i].getSimpleName(), !konkret, !konkret, IS_GENERATED_INSTANCE_CLASS);
		}
		// Each call appends one attribute; the string is its default literal and the last flag
		// says whether unset and isSet apply.
		attribut(LINIENABSTAND_DECORATOR, "linienabstand", ecorePackage.getEInt(), "3", true);
		attribut(SKALIERUNG_DECORATOR, "skalierungsfaktor", ecorePackage.getEDouble(), "1.0", true);
		attribut(DREHUNG_DECORATOR, "drehwinkel", ecorePackage.getEFloat(), "0.0", true);
		attribut(LINIENSTAERKE_DECORATOR, "linienstaerke", ecorePackage.getEInt(), "1", true);
		attribut(VORDERGRUNDFARBE_DECORATOR, "vordergrundfarbe", eclipse.getRGB(), "0,0,0", true);
		attribut(HINTERGRUNDFARBE_DECORATOR, "hintergrundfarbe", eclipse.getRGB(), "255,255,255", true);
		attribut(SCHRIFT_DECORATOR, "schrift", eclipse.getFontData(), null, true);
		// Eight RGB attributes on one class, in this order, none with a default.
		for (final String farbe : new String[] { "stoerungFarbe", "keineAussageFarbe", "freierVerkehrFarbe",
				"lebhafterVerkehrFarbe", "dichterVerkehrFarbe", "zaehfliessenderVerkehrFarbe",
				"stockenderVerkehrFarbe", "stauFarbe" }) {
			attribut(STOERFALL_INDIKATOR_DECORATOR, farbe, eclipse.getRGB(), null, true);
		}
		attribut(ANTIKOLLISIONSALGORITHMUS_DECORATOR2, "antikollisionsalgorithmusAnwenden", ecorePackage.getEBoolean(), "false", true);
		attribut(ANTIKOLLISIONSALGORITHMUS_DECORATOR2, "antikollisionsalgorithmusExpansion", ecorePackage.getEInt(), "0", true);
		attribut(ANTIKOLLISIONSALGORITHMUS_DECORATOR2, "antikollisionsalgorithmusToleranz", ecorePackage.getEInt(), "0", true);
		attribut(ANTIKOLLISIONSALGORITHMUS_DECORATOR2, "antikollisionsalgorithmusNurEigenerTyp", ecorePackage.getEBoolean(), "false", true);
		attribut(TRANSPARENZ_DECORATOR, "transparenz", ecorePackage.getEInt(), "0", true);
		attribut(LINIEN_STYLE_DECORATOR, "style", linienStyle, "Durchgezogen", true);
		attribut(ZOOM_VERHALTEN_FIX_DECORATOR, "zoomVerhaltenFix", ecorePackage.getEBoolean(), "true", false);
		attribut(SELEKTIERBAR_DECORATOR, "selektierbar", ecorePackage.getEBoolean(), "true", false);
		// Supertype features come first in a class's full feature list, so the inherited attribute
		// precedes the five added below, matching index 0 of the implementation classes' EDEFAULT.
		klassen[LINIENSTAERKE_ZOOM_DECORATOR].getESuperTypes().add(klassen[LINIENSTAERKE_DECORATOR]);
		klassen[LINIENABSTAND_ZOOM_DECORATOR].getESuperTypes().add(klassen[LINIENABSTAND_DECORATOR]);
		for (final String art : new String[] { "linienstaerke", "linienabstand" }) {
			// Example: "linienabstand" picks LINIENABSTAND_ZOOM_DECORATOR and yields names such as
			// "linienabstandMinimum", matching getLinienabstandMinimum.
			final int k = art.equals("linienstaerke") ? LINIENSTAERKE_ZOOM_DECORATOR : LINIENABSTAND_ZOOM_DECORATOR;
			// Looks the literal up by its name "StatischesZoomverhalten" and stores its text
			// "Statisches Zoomverhalten" as default; this needs the literals added above, or the
			// lookup yields null.
			attribut(k, art + "Zoomverhalten", zoomverhalten,
					zoomverhalten.getEEnumLiteral("StatischesZoomverhalten").getLiteral(), false);
			// Defaults 1, 10, 0 and 100 match indices 2 to 5 of the implementation classes'
			// EDEFAULT.
			attribut(k, art + "Minimum", ecorePackage.getEInt(), "1", true);
			attribut(k, art + "Maximum", ecorePackage.getEInt(), "10", true);
			attribut(k, art + "MinimaleZoomstufe", ecorePackage.getEInt(), "0", true);
			attribut(k, art + "MaximaleZoomstufe", ecorePackage.getEInt(), "100", true);
		}
		createResource(eNS_URI);
	}

	/**
	 * Passes the class's own feature count before the call as the new attribute's ID; bounds 0 and
	 * 1 make the attribute single-valued and optional.
	 */
	private void attribut(final int klasse, final String name, final EClassifier typ, final String vorgabe,
			final boolean unsettable) {
		final EClass c = klassen[klasse];
		createEAttribute(c, c.getEStructuralFeatures().size());
		// getEAttribute reads the last own feature, which must be the one createEAttribute just
		// appended.
		initEAttribute(getEAttribute(c), typ, name, vorgabe, 0, 1, c.getInstanceClass(), !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, unsettable, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	}

	private static EAttribute getEAttribute(final EClass c) {
		return (EAttribute) c.getEStructuralFeatures().get(c.getEStructuralFeatures().size() - 1);
	}

	@Override
	public EClass getDecorator(final int classifierID) {
		// Only IDs 0 to 18 are valid; others throw ArrayIndexOutOfBoundsException, and the enums
		// are not returned here.
		return klassen[classifierID];
	}

	@Override
	public EClass getLinienabstandDecorator() {
		return klassen[LINIENABSTAND_DECORATOR];
	}

	@Override
	public EClass getSkalierungDecorator() {
		return klassen[SKALIERUNG_DECORATOR];
	}

	@Override
	public EClass getDrehungDecorator() {
		return klassen[DREHUNG_DECORATOR];
	}

	@Override
	public EClass getLinienstaerkeDecorator() {
		return klassen[LINIENSTAERKE_DECORATOR];
	}

	@Override
	public EClass getVordergrundfarbeDecorator() {
		return klassen[VORDERGRUNDFARBE_DECORATOR];
	}

	@Override
	public EClass getHintergrundfarbeDecorator() {
		return klassen[HINTERGRUNDFARBE_DECORATOR];
	}

	@Override
	public EClass getSchriftDecorator() {
		return klassen[SCHRIFT_DECORATOR];
	}

	@Override
	public EClass getStoerfallIndikatorDecorator() {
		return klassen[STOERFALL_INDIKATOR_DECORATOR];
	}

	@Override
	public EClass getAntikollisionsalgorithmusDecorator2() {
		return klassen[ANTIKOLLISIONSALGORITHMUS_DECORATOR2];
	}

	@Override
	public EClass getTransparenzDecorator() {
		return klassen[TRANSPARENZ_DECORATOR];
	}

	@Override
	public EClass getLinienStyleDecorator() {
		return klassen[LINIEN_STYLE_DECORATOR];
	}

	@Override
	public EClass getZoomVerhaltenFixDecorator() {
		return klassen[ZOOM_VERHALTEN_FIX_DECORATOR];
	}

	@Override
	public EClass getSelektierbarDecorator() {
		return klassen[SELEKTIERBAR_DECORATOR];
	}

	@Override
	public EClass getLinienstaerkeZoomDecorator() {
		return klassen[LINIENSTAERKE_ZOOM_DECORATOR];
	}

	@Override
	public EClass getLinienabstandZoomDecorator() {
		return klassen[LINIENABSTAND_ZOOM_DECORATOR];
	}

	@Override
	public EEnum getLinienStyle() {
		return linienStyle;
	}

	@Override
	public EEnum getZoomverhalten() {
		return zoomverhalten;
	}

	@Override
	public DobjDecoratorFactory getDobjDecoratorFactory() {
		// Returns the factory passed to the constructor unless setEFactoryInstance replaced it.
		return (DobjDecoratorFactory) getEFactoryInstance();
	}
}
