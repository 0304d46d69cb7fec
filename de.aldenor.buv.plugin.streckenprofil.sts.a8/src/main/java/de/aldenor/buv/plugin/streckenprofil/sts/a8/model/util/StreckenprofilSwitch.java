/*
 * Dispatches on an object's model class. doSwitch first asks the case method of the object's own
 * classifier, then those of its supertypes from this package, then the cases for three interfaces
 * from outside the model. It stops at the first non-null answer and otherwise ends in defaultCase.
 * Every case method here returns null, so a subclass overrides only the cases it needs, and null
 * means "not handled, try the next". The inherited EMF entry point doSwitch(EObject) reaches the
 * int overload once isSwitchFor accepts the package of the object's class.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.util;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AchsenBeschreibung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Activateable;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivateableContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AeussererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AlternativeStreckenAbschnitte;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AlternativeStreckenAbschnitteContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.DiagrammEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.InnererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.KilometrierungJavaNumberFormatSpecifier;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessquerschnittNameFormatSpecifier;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Named;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.RealerStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StoerfallIndikatorContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenEintraegeContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenEintrag;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenTeilAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZugEintraegeContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZugEintrag;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.SystemObjektContainer;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StoerfallIndikator;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;
import org.eclipse.birt.chart.model.attribute.FormatSpecifier;
import org.eclipse.birt.chart.model.attribute.JavaNumberFormatSpecifier;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * Ruft für ein Objekt des Streckenprofil-Modells die <code>case</code>-Methode seiner Klasse auf und,
 * solange diese <code>null</code> liefert, die seiner Oberklassen; zuletzt {@link #defaultCase(EObject)}.
 *
 * @param <T> Ergebnistyp
 */
public class StreckenprofilSwitch<T> extends Switch<T> {

	/**
	 * Shared by all instances and all subclasses. The first constructor call fills it from the
	 * package singleton, and later calls leave it as it is.
	 */
	protected static StreckenprofilPackage modelPackage;

	public StreckenprofilSwitch() {
		if(modelPackage == null) {
			modelPackage = StreckenprofilPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(final EPackage ePackage) {
		// Compared by identity, so only the exact package instance held in modelPackage makes this
		// switch handle an object.
		return ePackage == modelPackage;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T doSwitch(final int classifierID, final EObject theEObject) {
		// The object's own class comes first, so an override for a concrete class wins over any
		// override for its supertypes.
		T result = caseKlasse(classifierID, theEObject);
		// Looks up the classifier by using classifierID as a list index and casts it to EClass. An
		// ID beyond the list's end gives no supertypes, so only the own case and the interface
		// cases are tried.
		final java.util.List<EClass> oberklassen = modelPackage.getEClassifiers().size() > classifierID
				? ((EClass) modelPackage.getEClassifiers().get(classifierID)).getEAllSuperTypes() : java.util.Collections.<EClass> emptyList();
		// Walks the list from its last entry to its first and leaves the loop as soon as a case
		// answers; with supertypes [A, B], B is asked first, and A only if B's case returned null.
		for(int i = oberklassen.size() - 1; result == null && i >= 0; i--) {
			// Supertypes from other packages are skipped, because their classifier IDs count
			// within their own package and would select unrelated cases in caseKlasse.
			if(oberklassen.get(i).getEPackage() == modelPackage) {
				result = caseKlasse(oberklassen.get(i).getClassifierID(), theEObject);
			}
		}
		// The interfaces from outside the model are matched only by instanceof, in a fixed order.
		// Comparable comes first, then JavaNumberFormatSpecifier before the more general
		// FormatSpecifier, each tried only while nothing has answered yet.
		if(result == null && theEObject instanceof Comparable) {
			// The cast to Comparable<Object> is unchecked; the type argument is not known at run
			// time.
			result = caseComparable((Comparable<Object>) theEObject);
		}
		if(result == null && theEObject instanceof JavaNumberFormatSpecifier) {
			result = caseJavaNumberFormatSpecifier((JavaNumberFormatSpecifier) theEObject);
		}
		if(result == null && theEObject instanceof FormatSpecifier) {
			result = caseFormatSpecifier((FormatSpecifier) theEObject);
		}
		// defaultCase is the last resort, so an override of it catches every object that no case
		// answered.
		return result != null ? result : defaultCase(theEObject);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private T caseKlasse(final int classifierID, final EObject o) {
		switch(classifierID) {
			case StreckenprofilPackage.STRECKENPROFIL_EDITOR_MODEL:
				return caseStreckenprofilEditorModel((StreckenprofilEditorModel) o);
			case StreckenprofilPackage.NAMED:
				return caseNamed((Named) o);
			case StreckenprofilPackage.ACTIVATEABLE:
				return caseActivateable((Activateable) o);
			case StreckenprofilPackage.ACTIVATEABLE_CONTAINER:
				return caseActivateableContainer((ActivateableContainer<?>) o);
			case StreckenprofilPackage.STRECKEN_ZUG:
				return caseStreckenZug((StreckenZug) o);
			case StreckenprofilPackage.STRECKEN_ZUG_EINTRAG:
				return caseStreckenZugEintrag((StreckenZugEintrag) o);
			case StreckenprofilPackage.STRECKEN_ZUG_EINTRAEGE_CONTAINER:
				return caseStreckenZugEintraegeContainer((StreckenZugEintraegeContainer<?>) o);
			case StreckenprofilPackage.STRECKEN_EINTRAEGE_CONTAINER:
				return caseStreckenEintraegeContainer((StreckenEintraegeContainer<?>) o);
			case StreckenprofilPackage.ALTERNATIVE_STRECKEN_ABSCHNITTE_CONTAINER:
				return caseAlternativeStreckenAbschnitteContainer((AlternativeStreckenAbschnitteContainer<?>) o);
			case StreckenprofilPackage.STRECKE:
				return caseStrecke((Strecke) o);
			case StreckenprofilPackage.SYSTEM_OBJEKT_CONTAINER:
				return caseSystemObjektContainer((SystemObjektContainer<?>) o);
			case StreckenprofilPackage.STOERFALL_INDIKATOR_CONTAINER:
				return caseStoerfallIndikatorContainer((StoerfallIndikatorContainer<?>) o);
			case StreckenprofilPackage.STRECKEN_EINTRAG:
				return caseStreckenEintrag((StreckenEintrag) o);
			case StreckenprofilPackage.STRECKEN_KNOTEN:
				return caseStreckenKnoten((StreckenKnoten) o);
			case StreckenprofilPackage.STRECKEN_ABSCHNITT:
				return caseStreckenAbschnitt((StreckenAbschnitt) o);
			case StreckenprofilPackage.ALTERNATIVE_STRECKEN_ABSCHNITTE:
				return caseAlternativeStreckenAbschnitte((AlternativeStreckenAbschnitte) o);
			case StreckenprofilPackage.REALER_STRECKEN_ABSCHNITT:
				return caseRealerStreckenAbschnitt((RealerStreckenAbschnitt<?>) o);
			case StreckenprofilPackage.AEUSSERER_STRECKEN_ABSCHNITT:
				return caseAeussererStreckenAbschnitt((AeussererStreckenAbschnitt) o);
			case StreckenprofilPackage.INNERER_STRECKEN_ABSCHNITT:
				return caseInnererStreckenAbschnitt((InnererStreckenAbschnitt) o);
			case StreckenprofilPackage.MESS_QUERSCHNITT:
				return caseMessQuerschnitt((MessQuerschnitt) o);
			case StreckenprofilPackage.STRECKEN_TEIL_ABSCHNITT:
				return caseStreckenTeilAbschnitt((StreckenTeilAbschnitt) o);
			case StreckenprofilPackage.ANZEIGE_QUERSCHNITT:
				return caseAnzeigeQuerschnitt((AnzeigeQuerschnitt) o);
			case StreckenprofilPackage.LINIEN_EIGENSCHAFTEN:
				return caseLinienEigenschaften((LinienEigenschaften) o);
			case StreckenprofilPackage.DIAGRAMM_EIGENSCHAFTEN:
				return caseDiagrammEigenschaften((DiagrammEigenschaften) o);
			case StreckenprofilPackage.ACHSEN_BESCHREIBUNG:
				return caseAchsenBeschreibung((AchsenBeschreibung) o);
			case StreckenprofilPackage.KILOMETRIERUNG_JAVA_NUMBER_FORMAT_SPECIFIER:
				return caseKilometrierungJavaNumberFormatSpecifier((KilometrierungJavaNumberFormatSpecifier) o);
			case StreckenprofilPackage.MESSQUERSCHNITT_NAME_FORMAT_SPECIFIER:
				return caseMessquerschnittNameFormatSpecifier((MessquerschnittNameFormatSpecifier) o);
			case StreckenprofilPackage.ANZEIGE_EIGENSCHAFTEN:
				return caseAnzeigeEigenschaften((AnzeigeEigenschaften) o);
			// IDs not listed here, such as those of data types, give null, so doSwitch goes on
			// with the next candidate.
			default:
				return null;
		}
	}

	/**
	 * Like every case below, returns null so that dispatch continues; an override that returns a
	 * non-null value ends the search for that object.
	 */
	public T caseStreckenprofilEditorModel(final StreckenprofilEditorModel object) {
		return null;
	}

	public T caseNamed(final Named object) {
		return null;
	}

	public T caseActivateable(final Activateable object) {
		return null;
	}

	/**
	 * The type variable only repeats the container's element bound for overriding methods;
	 * caseKlasse passes any ActivateableContainer here, whatever its element type.
	 */
	public <X extends Activateable> T caseActivateableContainer(final ActivateableContainer<X> object) {
		return null;
	}

	public T caseStreckenZug(final StreckenZug object) {
		return null;
	}

	public T caseStreckenZugEintrag(final StreckenZugEintrag object) {
		return null;
	}

	public <X extends StreckenZugEintrag> T caseStreckenZugEintraegeContainer(final StreckenZugEintraegeContainer<X> object) {
		return null;
	}

	public <X extends StreckenEintrag> T caseStreckenEintraegeContainer(final StreckenEintraegeContainer<X> object) {
		return null;
	}

	/**
	 * The bound nests two generic levels: the container holds real route sections, and those are
	 * bound to StrassenSegment subtypes.
	 */
	public <X extends RealerStreckenAbschnitt<? extends StrassenSegment>> T caseAlternativeStreckenAbschnitteContainer(final AlternativeStreckenAbschnitteContainer<X> object) {
		return null;
	}

	public T caseStrecke(final Strecke object) {
		return null;
	}

	public <X extends SystemObjekt> T caseSystemObjektContainer(final SystemObjektContainer<X> object) {
		return null;
	}

	public <X extends StoerfallIndikator> T caseStoerfallIndikatorContainer(final StoerfallIndikatorContainer<X> object) {
		return null;
	}

	public T caseStreckenEintrag(final StreckenEintrag object) {
		return null;
	}

	public T caseStreckenKnoten(final StreckenKnoten object) {
		return null;
	}

	public T caseStreckenAbschnitt(final StreckenAbschnitt object) {
		return null;
	}

	public T caseAlternativeStreckenAbschnitte(final AlternativeStreckenAbschnitte object) {
		return null;
	}

	public <X extends StrassenSegment> T caseRealerStreckenAbschnitt(final RealerStreckenAbschnitt<X> object) {
		return null;
	}

	public T caseAeussererStreckenAbschnitt(final AeussererStreckenAbschnitt object) {
		return null;
	}

	public T caseInnererStreckenAbschnitt(final InnererStreckenAbschnitt object) {
		return null;
	}

	public T caseMessQuerschnitt(final MessQuerschnitt object) {
		return null;
	}

	public T caseStreckenTeilAbschnitt(final StreckenTeilAbschnitt object) {
		return null;
	}

	public T caseAnzeigeQuerschnitt(final AnzeigeQuerschnitt object) {
		return null;
	}

	public T caseLinienEigenschaften(final LinienEigenschaften object) {
		return null;
	}

	public T caseDiagrammEigenschaften(final DiagrammEigenschaften object) {
		return null;
	}

	public T caseAchsenBeschreibung(final AchsenBeschreibung object) {
		return null;
	}

	public T caseKilometrierungJavaNumberFormatSpecifier(final KilometrierungJavaNumberFormatSpecifier object) {
		return null;
	}

	public T caseMessquerschnittNameFormatSpecifier(final MessquerschnittNameFormatSpecifier object) {
		return null;
	}

	public T caseAnzeigeEigenschaften(final AnzeigeEigenschaften object) {
		return null;
	}

	/**
	 * Reached only when no model case answered and the object implements Comparable.
	 */
	public <X> T caseComparable(final Comparable<X> object) {
		return null;
	}

	/**
	 * Checked after caseJavaNumberFormatSpecifier, so for a Java number format this runs only if
	 * that case returned null.
	 */
	public T caseFormatSpecifier(final FormatSpecifier object) {
		return null;
	}

	public T caseJavaNumberFormatSpecifier(final JavaNumberFormatSpecifier object) {
		return null;
	}

	/**
	 * Returning null here makes doSwitch return null for every object that no case handles.
	 */
	@Override
	public T defaultCase(final EObject object) {
		return null;
	}
}
