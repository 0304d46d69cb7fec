/*
 * Dispatches a decorator object to one case method per model class, so a subclass overrides only
 * the cases it handles; a null result means not handled. The base Switch passes in the classifier
 * ID when isSwitchFor accepts the object's package. doSwitch then calls the exact class's case,
 * for the two zoom classes next their plain supertype's case, and ends in defaultCase when all of
 * them return null.
 */
package de.aldenor.buv.plugin.dobj.decorator.model.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

import de.aldenor.buv.plugin.dobj.decorator.model.AntikollisionsalgorithmusDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.AntikollisionsalgorithmusDecorator2;
import de.aldenor.buv.plugin.dobj.decorator.model.DatenstatusDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage;
import de.aldenor.buv.plugin.dobj.decorator.model.DrehungDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.GroesseDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.HintergrundfarbeDecorator;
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

/**
 * Verteilt ein Objekt des Pakets {@link DobjDecoratorPackage} auf die <code>case</code>-Methode seiner Klasse
 * (und der Oberklassen), bis eine ein Ergebnis ungleich <code>null</code> liefert.
 *
 * @param <T> der Ergebnistyp
 */
public class DobjDecoratorSwitch<T> extends Switch<T> {
	/**
	 * Shared by all instances; set on the first construction to DobjDecoratorPackage.eINSTANCE,
	 * which isSwitchFor compares against.
	 */
	protected static DobjDecoratorPackage modelPackage;

	public DobjDecoratorSwitch() {
		if (modelPackage == null) {
			modelPackage = DobjDecoratorPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(final EPackage ePackage) {
		// Identity comparison, so only the registered instance counts; objects of classes from
		// another package are handled by the base Switch through their first supertype, or by
		// defaultCase if they have none.
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(final int classifierID, final EObject o) {
		T result;
		// Every class except the two zoom decorators tries exactly one case, since only those two
		// have a supertype in this package.
		switch (classifierID) {
		case DobjDecoratorPackage.LINIENABSTAND_DECORATOR:
			result = caseLinienabstandDecorator((LinienabstandDecorator) o);
			break;
		case DobjDecoratorPackage.SKALIERUNG_DECORATOR:
			result = caseSkalierungDecorator((SkalierungDecorator) o);
			break;
		case DobjDecoratorPackage.DREHUNG_DECORATOR:
			result = caseDrehungDecorator((DrehungDecorator) o);
			break;
		case DobjDecoratorPackage.DATENSTATUS_DECORATOR:
			result = caseDatenstatusDecorator((DatenstatusDecorator) o);
			break;
		case DobjDecoratorPackage.LINIENSTAERKE_DECORATOR:
			result = caseLinienstaerkeDecorator((LinienstaerkeDecorator) o);
			break;
		case DobjDecoratorPackage.VORDERGRUNDFARBE_DECORATOR:
			result = caseVordergrundfarbeDecorator((VordergrundfarbeDecorator) o);
			break;
		case DobjDecoratorPackage.HINTERGRUNDFARBE_DECORATOR:
			result = caseHintergrundfarbeDecorator((HintergrundfarbeDecorator) o);
			break;
		case DobjDecoratorPackage.SCHRIFT_DECORATOR:
			result = caseSchriftDecorator((SchriftDecorator) o);
			break;
		case DobjDecoratorPackage.STOERFALL_INDIKATOR_DECORATOR:
			result = caseStoerfallIndikatorDecorator((StoerfallIndikatorDecorator) o);
			break;
		// The two Antikollisionsalgorithmus classes have distinct IDs and separate cases; neither
		// falls back to the other.
		case DobjDecoratorPackage.ANTIKOLLISIONSALGORITHMUS_DECORATOR:
			result = caseAntikollisionsalgorithmusDecorator((AntikollisionsalgorithmusDecorator) o);
			break;
		case DobjDecoratorPackage.ANTIKOLLISIONSALGORITHMUS_DECORATOR2:
			result = caseAntikollisionsalgorithmusDecorator2((AntikollisionsalgorithmusDecorator2) o);
			break;
		case DobjDecoratorPackage.TRANSPARENZ_DECORATOR:
			result = caseTransparenzDecorator((TransparenzDecorator) o);
			break;
		case DobjDecoratorPackage.LINIEN_STYLE_DECORATOR:
			result = caseLinienStyleDecorator((LinienStyleDecorator) o);
			break;
		case DobjDecoratorPackage.ZOOM_VERHALTEN_FIX_DECORATOR:
			result = caseZoomVerhaltenFixDecorator((ZoomVerhaltenFixDecorator) o);
			break;
		case DobjDecoratorPackage.MIN_MAX_ZOOM_DECORATOR:
			result = caseMinMaxZoomDecorator((MinMaxZoomDecorator) o);
			break;
		case DobjDecoratorPackage.SELEKTIERBAR_DECORATOR:
			result = caseSelektierbarDecorator((SelektierbarDecorator) o);
			break;
		case DobjDecoratorPackage.GROESSE_DECORATOR:
			result = caseGroesseDecorator((GroesseDecorator) o);
			break;
		// Most specific first: if caseLinienstaerkeZoomDecorator returns null, the
		// LinienstaerkeDecorator case gets the same object. Example: a subclass overriding only
		// caseLinienstaerkeDecorator to return "x" also gets "x" for a LinienstaerkeZoomDecorator
		// object.
		case DobjDecoratorPackage.LINIENSTAERKE_ZOOM_DECORATOR:
			result = caseLinienstaerkeZoomDecorator((LinienstaerkeZoomDecorator) o);
			if (result == null) {
				result = caseLinienstaerkeDecorator((LinienstaerkeDecorator) o);
			}
			break;
		// Same chain for the spacing pair: LinienabstandZoomDecorator first, then
		// LinienabstandDecorator.
		case DobjDecoratorPackage.LINIENABSTAND_ZOOM_DECORATOR:
			result = caseLinienabstandZoomDecorator((LinienabstandZoomDecorator) o);
			if (result == null) {
				result = caseLinienabstandDecorator((LinienabstandDecorator) o);
			}
			break;
		// Unknown IDs skip the null check and go straight to defaultCase.
		default:
			return defaultCase(o);
		}
		// A null from every tried case also ends in defaultCase, so an overridden defaultCase sees
		// both unhandled and unknown objects.
		return result == null ? defaultCase(o) : result;
	}

	/**
	 * Each case returns null by default, meaning not handled, so dispatch continues; override it
	 * to return a non-null result and stop there. This one is also reached for
	 * LinienabstandZoomDecorator objects whose own case returned null.
	 */
	public T caseLinienabstandDecorator(final LinienabstandDecorator object) {
		return null;
	}

	public T caseSkalierungDecorator(final SkalierungDecorator object) {
		return null;
	}

	public T caseDrehungDecorator(final DrehungDecorator object) {
		return null;
	}

	public T caseDatenstatusDecorator(final DatenstatusDecorator object) {
		return null;
	}

	/**
	 * Also reached for LinienstaerkeZoomDecorator objects whose own case returned null.
	 */
	public T caseLinienstaerkeDecorator(final LinienstaerkeDecorator object) {
		return null;
	}

	public T caseVordergrundfarbeDecorator(final VordergrundfarbeDecorator object) {
		return null;
	}

	public T caseHintergrundfarbeDecorator(final HintergrundfarbeDecorator object) {
		return null;
	}

	public T caseSchriftDecorator(final SchriftDecorator object) {
		return null;
	}

	public T caseStoerfallIndikatorDecorator(final StoerfallIndikatorDecorator object) {
		return null;
	}

	/**
	 * Reached only for objects whose class ID is ANTIKOLLISIONSALGORITHMUS_DECORATOR, never as a
	 * fallback from the class with the 2 suffix.
	 */
	public T caseAntikollisionsalgorithmusDecorator(final AntikollisionsalgorithmusDecorator object) {
		return null;
	}

	public T caseAntikollisionsalgorithmusDecorator2(final AntikollisionsalgorithmusDecorator2 object) {
		return null;
	}

	public T caseTransparenzDecorator(final TransparenzDecorator object) {
		return null;
	}

	public T caseLinienStyleDecorator(final LinienStyleDecorator object) {
		return null;
	}

	public T caseZoomVerhaltenFixDecorator(final ZoomVerhaltenFixDecorator object) {
		return null;
	}

	public T caseMinMaxZoomDecorator(final MinMaxZoomDecorator object) {
		return null;
	}

	public T caseSelektierbarDecorator(final SelektierbarDecorator object) {
		return null;
	}

	public T caseGroesseDecorator(final GroesseDecorator object) {
		return null;
	}

	/**
	 * Tried before caseLinienstaerkeDecorator for the same object; a non-null result here hides
	 * the plain case.
	 */
	public T caseLinienstaerkeZoomDecorator(final LinienstaerkeZoomDecorator object) {
		return null;
	}

	/**
	 * Tried before caseLinienabstandDecorator; a non-null result here hides the plain case.
	 */
	public T caseLinienabstandZoomDecorator(final LinienabstandZoomDecorator object) {
		return null;
	}

	@Override
	public T defaultCase(final EObject object) {
		return null;
	}
}
