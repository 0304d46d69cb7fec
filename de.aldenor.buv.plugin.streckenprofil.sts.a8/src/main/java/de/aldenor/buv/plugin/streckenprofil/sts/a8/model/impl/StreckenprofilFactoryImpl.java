/*
 * Creates the model objects for each class of the route-profile package and converts its custom
 * data types to and from text. create dispatches on the classifier ID to one creation method per
 * class, and each of those calls a protected constructor that also attaches the adapters. The RGB
 * and date types get hand-written text forms that round-trip between createFromString and
 * convertToString. Enums use their literal strings, and every other data type falls back to the
 * EMF default.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.*;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.swt.graphics.RGB;

/**
 * Erzeugt die Objekte des Streckenprofil-Modells und wandelt seine Datentypen in Text und zurück.
 */
public class StreckenprofilFactoryImpl extends EFactoryImpl implements StreckenprofilFactory {

	/**
	 * Each conversion builds a fresh SimpleDateFormat because that class is not thread-safe. The Z
	 * field writes and reads numeric zone offsets such as +0100.
	 */
	private static final String DATUM_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

	/**
	 * @return die registrierte Fabrik oder eine neue
	 */
	public static StreckenprofilFactory init() {
		// Looks up the factory registered for the package namespace URI. If none is registered, or
		// the registered one is not a StreckenprofilFactory, a new unregistered instance is
		// returned.
		final Object factory = EPackage.Registry.INSTANCE.getEFactory("http://www.bitctrl.de/aldenor/buv/streckenprofil/model");
		return factory instanceof StreckenprofilFactory ? (StreckenprofilFactory) factory : new StreckenprofilFactoryImpl();
	}

	@Override
	public EObject create(final EClass eClass) {
		// Only the numeric classifier ID is compared. Any ID not listed below throws
		// IllegalArgumentException.
		switch(eClass.getClassifierID()) {
			case StreckenprofilPackage.STRECKENPROFIL_EDITOR_MODEL:
				return createStreckenprofilEditorModel();
			case StreckenprofilPackage.STRECKEN_ZUG:
				return createStreckenZug();
			case StreckenprofilPackage.STRECKE:
				return createStrecke();
			case StreckenprofilPackage.STRECKEN_KNOTEN:
				return createStreckenKnoten();
			case StreckenprofilPackage.ALTERNATIVE_STRECKEN_ABSCHNITTE:
				return createAlternativeStreckenAbschnitte();
			case StreckenprofilPackage.AEUSSERER_STRECKEN_ABSCHNITT:
				return createAeussererStreckenAbschnitt();
			case StreckenprofilPackage.INNERER_STRECKEN_ABSCHNITT:
				return createInnererStreckenAbschnitt();
			case StreckenprofilPackage.MESS_QUERSCHNITT:
				return createMessQuerschnitt();
			case StreckenprofilPackage.STRECKEN_TEIL_ABSCHNITT:
				return createStreckenTeilAbschnitt();
			case StreckenprofilPackage.ANZEIGE_QUERSCHNITT:
				return createAnzeigeQuerschnitt();
			case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN:
				return createLinienEigenschaften();
			case StreckenprofilPackage.DIAGRAMM_EIGENSCHAFTEN:
				return createDiagrammEigenschaften();
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG:
				return createAchsenBeschreibung();
			case StreckenprofilPackage.KILOMETRIERUNG_JAVA_NUMBER_FORMAT_SPECIFIER:
				return createKilometrierungJavaNumberFormatSpecifier();
			case StreckenprofilPackage.MESSQUERSCHNITT_NAME_FORMAT_SPECIFIER:
				return createMessquerschnittNameFormatSpecifier();
			case StreckenprofilPackage.ANZEIGE_EIGENSCHAFTEN:
				return createAnzeigeEigenschaften();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(final EDataType eDataType, final String initialValue) {
		// Null in gives null out for every data type, before any dispatch.
		if(initialValue == null) {
			return null;
		}
		switch(eDataType.getClassifierID()) {
			case StreckenprofilPackage.RGB:
				// Expects at least three comma-separated integers, which are trimmed; for example
				// " 255, 0,128" becomes RGB(255,0,128). Fewer than three parts throw
				// ArrayIndexOutOfBoundsException, non-numbers throw NumberFormatException, and
				// extra parts are ignored.
				final String[] teile = initialValue.split(",");
				return new RGB(Integer.parseInt(teile[0].trim()), Integer.parseInt(teile[1].trim()), Integer.parseInt(teile[2].trim()));
			case StreckenprofilPackage.DATE:
				try {
					// The checked ParseException is wrapped, so a badly formatted date surfaces as
					// IllegalArgumentException.
					return new SimpleDateFormat(DATUM_FORMAT).parse(initialValue);
				} catch(final ParseException e) {
					throw new IllegalArgumentException(e);
				}
			default:
				if(eDataType instanceof org.eclipse.emf.ecore.EEnum) {
					// ein leerer Vorgabewert steht wie im generierten Code für das erste Literal
					if(initialValue.isEmpty()) {
						return eDataType.getDefaultValue();
					}
					// An unknown literal makes getEEnumLiteralByLiteral return null, so
					// getInstance then throws NullPointerException.
					return ((org.eclipse.emf.ecore.EEnum) eDataType).getEEnumLiteralByLiteral(initialValue).getInstance();
				}
				// Data types not handled above use EMF's standard conversion.
				return super.createFromString(eDataType, initialValue);
		}
	}

	@Override
	public String convertToString(final EDataType eDataType, final Object instanceValue) {
		// A null value converts to null text, so it also reads back as null.
		if(instanceValue == null) {
			return null;
		}
		switch(eDataType.getClassifierID()) {
			case StreckenprofilPackage.RGB:
				final RGB rgb = (RGB) instanceValue;
				// Writes the channels without spaces, which createFromString reads back. For
				// example, RGB(255,0,128) becomes "255,0,128".
				return rgb.red + "," + rgb.green + "," + rgb.blue;
			case StreckenprofilPackage.DATE:
				return new SimpleDateFormat(DATUM_FORMAT).format((Date) instanceValue);
			default:
				// Relies on toString giving the literal string that createFromString looks up
				// again.
				return eDataType instanceof org.eclipse.emf.ecore.EEnum ? instanceValue.toString() : super.convertToString(eDataType, instanceValue);
		}
	}

	@Override
	public StreckenprofilEditorModel createStreckenprofilEditorModel() {
		// Every creation method returns a new instance through a protected constructor, which this
		// factory can call because it is in the same package.
		return new StreckenprofilEditorModelImpl();
	}

	@Override
	public StreckenZug createStreckenZug() {
		return new StreckenZugImpl();
	}

	@Override
	public Strecke createStrecke() {
		return new StreckeImpl();
	}

	@Override
	public StreckenKnoten createStreckenKnoten() {
		return new StreckenKnotenImpl();
	}

	@Override
	public AlternativeStreckenAbschnitte createAlternativeStreckenAbschnitte() {
		return new AlternativeStreckenAbschnitteImpl();
	}

	@Override
	public AeussererStreckenAbschnitt createAeussererStreckenAbschnitt() {
		return new AeussererStreckenAbschnittImpl();
	}

	@Override
	public InnererStreckenAbschnitt createInnererStreckenAbschnitt() {
		return new InnererStreckenAbschnittImpl();
	}

	@Override
	public MessQuerschnitt createMessQuerschnitt() {
		return new MessQuerschnittImpl();
	}

	@Override
	public StreckenTeilAbschnitt createStreckenTeilAbschnitt() {
		return new StreckenTeilAbschnittImpl();
	}

	@Override
	public AnzeigeQuerschnitt createAnzeigeQuerschnitt() {
		return new AnzeigeQuerschnittImpl();
	}

	@Override
	public LinienEigenschaften createLinienEigenschaften() {
		return new LinienEigenschaftenImpl();
	}

	@Override
	public DiagrammEigenschaften createDiagrammEigenschaften() {
		return new DiagrammEigenschaftenImpl();
	}

	@Override
	public AchsenBeschreibung createAchsenBeschreibung() {
		return new AchsenBeschreibungImpl();
	}

	@Override
	public KilometrierungJavaNumberFormatSpecifier createKilometrierungJavaNumberFormatSpecifier() {
		return new KilometrierungJavaNumberFormatSpecifierImpl();
	}

	@Override
	public MessquerschnittNameFormatSpecifier createMessquerschnittNameFormatSpecifier() {
		return new MessquerschnittNameFormatSpecifierImpl();
	}

	@Override
	public AnzeigeEigenschaften createAnzeigeEigenschaften() {
		return new AnzeigeEigenschaftenImpl();
	}

	@Override
	public StreckenprofilPackage getStreckenprofilPackage() {
		// The cast throws ClassCastException if this factory is bound to a package that is not a
		// StreckenprofilPackage.
		return (StreckenprofilPackage) getEPackage();
	}
}
