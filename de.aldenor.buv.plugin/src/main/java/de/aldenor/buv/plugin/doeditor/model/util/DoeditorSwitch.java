/*
 * Maps each model object of the doeditor package to a typed callback result without instanceof
 * chains. The constructor fills the shared static modelPackage once, and isSwitchFor compares
 * incoming packages against it. doSwitch picks a branch by classifier ID, casts the object and
 * calls case hooks from most specific to most general, stopping at the first non-null value. Every
 * hook here returns null, and so does defaultCase, so a subclass overrides only the hooks it needs
 * and gets null for everything else. Hooks for types from other packages, such as Named, Located,
 * Sized, DoModel and DoTyp, sit in the same chains, so one override can cover objects from several
 * branches.
 */
package de.aldenor.buv.plugin.doeditor.model.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

import com.bitctrl.lib.eclipse.emf.eclipse.model.Named;
import com.bitctrl.lib.eclipse.emf.gef.model.Located;
import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

import de.aldenor.buv.plugin.dobj.decorator.model.DrehungDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.SkalierungDecorator;
import de.aldenor.buv.plugin.dobj.model.DoKomponente;
import de.aldenor.buv.plugin.dobj.model.DoKompositum;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.dobj.model.DoTyp;
import de.aldenor.buv.plugin.doeditor.model.AttributeDecorator;
import de.aldenor.buv.plugin.doeditor.model.AttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.AttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.BackgroundAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.BackgroundAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.BackgroundParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.BackgroundZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.BildForm;
import de.aldenor.buv.plugin.doeditor.model.BorderColorAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderColorAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderColorParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.BorderColorZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderWidthAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderWidthAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderWidthParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.BorderWidthZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderedForm;
import de.aldenor.buv.plugin.doeditor.model.ColorParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.Decorator;
import de.aldenor.buv.plugin.doeditor.model.DoEditorDiagramm;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.EditorDoModel;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTypReferenz;
import de.aldenor.buv.plugin.doeditor.model.EllipseForm;
import de.aldenor.buv.plugin.doeditor.model.EmbeddedDoForm;
import de.aldenor.buv.plugin.doeditor.model.ExternalDoForm;
import de.aldenor.buv.plugin.doeditor.model.FlaechenForm;
import de.aldenor.buv.plugin.doeditor.model.FontDataAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.FontDataAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.FontDataParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.FontDataZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.ForegroundAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.ForegroundAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.ForegroundParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ForegroundZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.Identidy;
import de.aldenor.buv.plugin.doeditor.model.IntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.LinienForm;
import de.aldenor.buv.plugin.doeditor.model.ParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.PolygonForm;
import de.aldenor.buv.plugin.doeditor.model.PolylineForm;
import de.aldenor.buv.plugin.doeditor.model.PunktForm;
import de.aldenor.buv.plugin.doeditor.model.RechteckForm;
import de.aldenor.buv.plugin.doeditor.model.RotatableForm;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.StringAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.StringAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.StringParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.StringZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.TextDecorator;
import de.aldenor.buv.plugin.doeditor.model.TextForm;
import de.aldenor.buv.plugin.doeditor.model.VisibleForm;
import de.aldenor.buv.plugin.doeditor.model.ZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.ZoomableForm;

/**
 * Verteilt ein Objekt des Pakets {@link DoeditorPackage} auf die <code>case</code>-Methode seiner Klasse und
 * danach seiner Oberklassen, bis eine ein Ergebnis ungleich <code>null</code> liefert.
 *
 * @param <T> der Ergebnistyp
 */
public class DoeditorSwitch<T> extends Switch<T> {
	/**
	 * Static, so it is shared by all instances and all type arguments. This class writes it only
	 * in the constructor. isSwitchFor depends on it holding the package singleton, because that
	 * method compares by identity.
	 */
	protected static DoeditorPackage modelPackage;

	/**
	 * Binds modelPackage to DoeditorPackage.eINSTANCE the first time any instance is created.
	 * Later constructions find it non-null and skip the assignment, so every instance compares
	 * against the same reference.
	 */
	public DoeditorSwitch() {
		if (modelPackage == null) {
			modelPackage = DoeditorPackage.eINSTANCE;
		}
	}

	/**
	 * The base Switch calls this with the package of the object's class, and calls the ID-based
	 * doSwitch below only when it returns true. The comparison is by reference, so any EPackage
	 * instance other than modelPackage is rejected and the base class falls back to its own
	 * handling.
	 */
	@Override
	protected boolean isSwitchFor(final EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * Receives the classifier ID of the object's own class. The cast in each branch relies on that
	 * ID matching theEObject's real class, so a mismatched pair ends in a ClassCastException. Each
	 * branch calls hooks in a fixed order and returns the first non-null value, and the hooks
	 * after it are never called. If all of them return null, defaultCase decides the result.
	 */
	@Override
	protected T doSwitch(final int classifierID, final EObject theEObject) {
		// Worked example of the chain pattern: take a PolygonForm and a subclass that overrides
		// only caseLinienForm to return "L". casePolygonForm and casePolylineForm yield null,
		// caseLinienForm yields "L", and casePunktForm through caseLocated are skipped. Because
		// null means not handled, an override cannot return null as a real answer; doing so hands
		// the object on to the next hook.
		switch (classifierID) {
		// A VisibleForm is tried as itself, then as Named, then as Located. Named comes first, so
		// when both caseNamed and caseLocated are overridden, caseNamed answers for this class.
		case DoeditorPackage.VISIBLE_FORM: {
			final VisibleForm o = (VisibleForm) theEObject;
			T result = caseVisibleForm(o);
			if (result == null) {
				result = caseNamed(o);
			}
			if (result == null) {
				result = caseLocated(o);
			}
			// The default is applied only when the whole chain returned null; a non-null hook
			// result is returned unchanged. Every branch ends this way.
			return result == null ? defaultCase(theEObject) : result;
		}
		// RotatableForm, BorderedForm and ZoomableForm each put exactly one hook in front of the
		// VisibleForm chain. None of them calls the other two, so, for example, caseBorderedForm
		// is never reached from a RotatableForm object.
		case DoeditorPackage.ROTATABLE_FORM: {
			final RotatableForm o = (RotatableForm) theEObject;
			T result = caseRotatableForm(o);
			if (result == null) {
				result = caseVisibleForm(o);
			}
			if (result == null) {
				result = caseNamed(o);
			}
			if (result == null) {
				result = caseLocated(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// caseBorderedForm is called only from this branch and from the TextForm branch. The other
		// Punkt-based forms never pass through it.
		case DoeditorPackage.BORDERED_FORM: {
			final BorderedForm o = (BorderedForm) theEObject;
			T result = caseBorderedForm(o);
			if (result == null) {
				result = caseVisibleForm(o);
			}
			if (result == null) {
				result = caseNamed(o);
			}
			if (result == null) {
				result = caseLocated(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// caseZoomableForm is reached from this branch, from every branch that also calls
		// casePunktForm, and from BildForm. EmbeddedDoForm and ExternalDoForm skip it.
		case DoeditorPackage.ZOOMABLE_FORM: {
			final ZoomableForm o = (ZoomableForm) theEObject;
			T result = caseZoomableForm(o);
			if (result == null) {
				result = caseVisibleForm(o);
			}
			if (result == null) {
				result = caseNamed(o);
			}
			if (result == null) {
				result = caseLocated(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// PunktForm is tried before both of its parents, with RotatableForm ahead of ZoomableForm,
		// and only then VisibleForm. The shared parent comes after both, so either more specific
		// hook can claim the object first. No BorderedForm step appears in this chain.
		case DoeditorPackage.PUNKT_FORM: {
			final PunktForm o = (PunktForm) theEObject;
			T result = casePunktForm(o);
			if (result == null) {
				result = caseRotatableForm(o);
			}
			if (result == null) {
				result = caseZoomableForm(o);
			}
			if (result == null) {
				result = caseVisibleForm(o);
			}
			if (result == null) {
				result = caseNamed(o);
			}
			if (result == null) {
				result = caseLocated(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// FlaechenForm puts Sized right after PunktForm and before RotatableForm, so an override
		// of caseSized answers for every FlaechenForm before any rotation or zoom hook is asked.
		// Example: with caseSized returning "S" and caseRotatableForm returning "R", a
		// FlaechenForm yields "S".
		case DoeditorPackage.FLAECHEN_FORM: {
			final FlaechenForm o = (FlaechenForm) theEObject;
			T result = caseFlaechenForm(o);
			if (result == null) {
				result = casePunktForm(o);
			}
			if (result == null) {
				result = caseSized(o);
			}
			if (result == null) {
				result = caseRotatableForm(o);
			}
			if (result == null) {
				result = caseZoomableForm(o);
			}
			if (result == null) {
				result = caseVisibleForm(o);
			}
			if (result == null) {
				result = caseNamed(o);
			}
			if (result == null) {
				result = caseLocated(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// BildForm skips PunktForm and Sized and goes straight from its own hook to the rotatable
		// and zoomable hooks. Overriding casePunktForm or caseSized therefore has no effect on
		// BildForm objects.
		case DoeditorPackage.BILD_FORM: {
			final BildForm o = (BildForm) theEObject;
			T result = caseBildForm(o);
			if (result == null) {
				result = caseRotatableForm(o);
			}
			if (result == null) {
				result = caseZoomableForm(o);
			}
			if (result == null) {
				result = caseVisibleForm(o);
			}
			if (result == null) {
				result = caseNamed(o);
			}
			if (result == null) {
				result = caseLocated(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// TextForm has the longest form chain, with ten hooks, and its order differs from the
		// other FlaechenForm-based classes. BorderedForm is tried after Sized and before
		// PunktForm, and VisibleForm comes before RotatableForm and ZoomableForm. Example: with
		// caseVisibleForm returning "V" and caseRotatableForm returning "R", a TextForm yields "V"
		// but an EllipseForm yields "R".
		case DoeditorPackage.TEXT_FORM: {
			final TextForm o = (TextForm) theEObject;
			T result = caseTextForm(o);
			if (result == null) {
				result = caseFlaechenForm(o);
			}
			if (result == null) {
				result = caseSized(o);
			}
			if (result == null) {
				result = caseBorderedForm(o);
			}
			if (result == null) {
				result = casePunktForm(o);
			}
			if (result == null) {
				result = caseVisibleForm(o);
			}
			if (result == null) {
				result = caseRotatableForm(o);
			}
			if (result == null) {
				result = caseZoomableForm(o);
			}
			if (result == null) {
				result = caseNamed(o);
			}
			if (result == null) {
				result = caseLocated(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// EllipseForm uses the FlaechenForm order with its own hook in front, asking PunktForm
		// before Sized. TextForm reverses those two. So with casePunktForm returning "P" and
		// caseSized returning "S", an EllipseForm yields "P" while a TextForm yields "S".
		case DoeditorPackage.ELLIPSE_FORM: {
			final EllipseForm o = (EllipseForm) theEObject;
			T result = caseEllipseForm(o);
			if (result == null) {
				result = caseFlaechenForm(o);
			}
			if (result == null) {
				result = casePunktForm(o);
			}
			if (result == null) {
				result = caseSized(o);
			}
			if (result == null) {
				result = caseRotatableForm(o);
			}
			if (result == null) {
				result = caseZoomableForm(o);
			}
			if (result == null) {
				result = caseVisibleForm(o);
			}
			if (result == null) {
				result = caseNamed(o);
			}
			if (result == null) {
				result = caseLocated(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// Same order as the EllipseForm branch; the two differ only in the first hook and the cast
		// type.
		case DoeditorPackage.RECHTECK_FORM: {
			final RechteckForm o = (RechteckForm) theEObject;
			T result = caseRechteckForm(o);
			if (result == null) {
				result = caseFlaechenForm(o);
			}
			if (result == null) {
				result = casePunktForm(o);
			}
			if (result == null) {
				result = caseSized(o);
			}
			if (result == null) {
				result = caseRotatableForm(o);
			}
			if (result == null) {
				result = caseZoomableForm(o);
			}
			if (result == null) {
				result = caseVisibleForm(o);
			}
			if (result == null) {
				result = caseNamed(o);
			}
			if (result == null) {
				result = caseLocated(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// LinienForm passes through PunktForm but, unlike the area forms, never reaches caseSized
		// or caseFlaechenForm.
		case DoeditorPackage.LINIEN_FORM: {
			final LinienForm o = (LinienForm) theEObject;
			T result = caseLinienForm(o);
			if (result == null) {
				result = casePunktForm(o);
			}
			if (result == null) {
				result = caseRotatableForm(o);
			}
			if (result == null) {
				result = caseZoomableForm(o);
			}
			if (result == null) {
				result = caseVisibleForm(o);
			}
			if (result == null) {
				result = caseNamed(o);
			}
			if (result == null) {
				result = caseLocated(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// PolylineForm asks its own hook before LinienForm, so an override of caseLinienForm also
		// covers polylines unless casePolylineForm answers first.
		case DoeditorPackage.POLYLINE_FORM: {
			final PolylineForm o = (PolylineForm) theEObject;
			T result = casePolylineForm(o);
			if (result == null) {
				result = caseLinienForm(o);
			}
			if (result == null) {
				result = casePunktForm(o);
			}
			if (result == null) {
				result = caseRotatableForm(o);
			}
			if (result == null) {
				result = caseZoomableForm(o);
			}
			if (result == null) {
				result = caseVisibleForm(o);
			}
			if (result == null) {
				result = caseNamed(o);
			}
			if (result == null) {
				result = caseLocated(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// PolygonForm walks Polyline, then Linien, then the Punkt chain; with nine hooks it is the
		// deepest line chain. An override of casePolylineForm therefore also handles polygons
		// whenever casePolygonForm returns null.
		case DoeditorPackage.POLYGON_FORM: {
			final PolygonForm o = (PolygonForm) theEObject;
			T result = casePolygonForm(o);
			if (result == null) {
				result = casePolylineForm(o);
			}
			if (result == null) {
				result = caseLinienForm(o);
			}
			if (result == null) {
				result = casePunktForm(o);
			}
			if (result == null) {
				result = caseRotatableForm(o);
			}
			if (result == null) {
				result = caseZoomableForm(o);
			}
			if (result == null) {
				result = caseVisibleForm(o);
			}
			if (result == null) {
				result = caseNamed(o);
			}
			if (result == null) {
				result = caseLocated(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// Decorator is a root here: only defaultCase follows its own hook, and no form hook or
		// Named/Located hook is tried.
		case DoeditorPackage.DECORATOR: {
			final Decorator o = (Decorator) theEObject;
			T result = caseDecorator(o);
			return result == null ? defaultCase(theEObject) : result;
		}
		// Text, attribute and interval decorators each add one hook before caseDecorator.
		// caseDecorator is the last hook in every decorator-derived chain, so overriding it alone
		// yields a value for every decorator class dispatched here.
		case DoeditorPackage.TEXT_DECORATOR: {
			final TextDecorator o = (TextDecorator) theEObject;
			T result = caseTextDecorator(o);
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.ATTRIBUTE_DECORATOR: {
			final AttributeDecorator o = (AttributeDecorator) theEObject;
			T result = caseAttributeDecorator(o);
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// caseIntervalDecorator is reached by this class, by every zoom decorator and by every
		// attribute interval decorator.
		case DoeditorPackage.INTERVAL_DECORATOR: {
			final IntervalDecorator o = (IntervalDecorator) theEObject;
			T result = caseIntervalDecorator(o);
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// ZoomDecorator goes Zoom, Interval, Decorator. It never passes caseAttributeDecorator or
		// caseTextDecorator, and neither do the typed zoom decorators further down.
		case DoeditorPackage.ZOOM_DECORATOR: {
			final ZoomDecorator o = (ZoomDecorator) theEObject;
			T result = caseZoomDecorator(o);
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// AttributeTextDecorator has two parents, and TextDecorator is tried before
		// AttributeDecorator. Example: with caseTextDecorator returning "T" and
		// caseAttributeDecorator returning "A", an AttributeTextDecorator yields "T".
		case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR: {
			final AttributeTextDecorator o = (AttributeTextDecorator) theEObject;
			T result = caseAttributeTextDecorator(o);
			if (result == null) {
				result = caseTextDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// The interval side is asked before the attribute side, mirroring the text variant, so
		// caseIntervalDecorator wins over caseAttributeDecorator.
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR: {
			final AttributeIntervalDecorator o = (AttributeIntervalDecorator) theEObject;
			T result = caseAttributeIntervalDecorator(o);
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// ParameterDefinition is a second root, separate from Decorator: its branch asks only its
		// own hook before defaultCase.
		case DoeditorPackage.PARAMETER_DEFINITION: {
			final ParameterDefinition o = (ParameterDefinition) theEObject;
			T result = caseParameterDefinition(o);
			return result == null ? defaultCase(theEObject) : result;
		}
		// ColorParameterDefinition is the only intermediate level between ParameterDefinition and
		// the typed definitions in these branches.
		case DoeditorPackage.COLOR_PARAMETER_DEFINITION: {
			final ColorParameterDefinition o = (ColorParameterDefinition) theEObject;
			T result = caseColorParameterDefinition(o);
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// Background, foreground and border-colour definitions share one shape: own hook, then
		// caseColorParameterDefinition, then caseParameterDefinition. An override of
		// caseColorParameterDefinition therefore answers for all three.
		case DoeditorPackage.BACKGROUND_PARAMETER_DEFINITION: {
			final BackgroundParameterDefinition o = (BackgroundParameterDefinition) theEObject;
			T result = caseBackgroundParameterDefinition(o);
			if (result == null) {
				result = caseColorParameterDefinition(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.FOREGROUND_PARAMETER_DEFINITION: {
			final ForegroundParameterDefinition o = (ForegroundParameterDefinition) theEObject;
			T result = caseForegroundParameterDefinition(o);
			if (result == null) {
				result = caseColorParameterDefinition(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.BORDER_COLOR_PARAMETER_DEFINITION: {
			final BorderColorParameterDefinition o = (BorderColorParameterDefinition) theEObject;
			T result = caseBorderColorParameterDefinition(o);
			if (result == null) {
				result = caseColorParameterDefinition(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// The definitions from font data through border width go straight from their own hook to
		// caseParameterDefinition and skip caseColorParameterDefinition.
		case DoeditorPackage.FONT_DATA_PARAMETER_DEFINITION: {
			final FontDataParameterDefinition o = (FontDataParameterDefinition) theEObject;
			T result = caseFontDataParameterDefinition(o);
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.DREHWINKEL_PARAMETER_DEFINITION: {
			final DrehwinkelParameterDefinition o = (DrehwinkelParameterDefinition) theEObject;
			T result = caseDrehwinkelParameterDefinition(o);
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.LINE_ATTRIBUTE_PARAMETER_DEFINITION: {
			final LineAttributeParameterDefinition o = (LineAttributeParameterDefinition) theEObject;
			T result = caseLineAttributeParameterDefinition(o);
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.STRING_PARAMETER_DEFINITION: {
			final StringParameterDefinition o = (StringParameterDefinition) theEObject;
			T result = caseStringParameterDefinition(o);
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.SICHTBARKEIT_PARAMETER_DEFINITION: {
			final SichtbarkeitParameterDefinition o = (SichtbarkeitParameterDefinition) theEObject;
			T result = caseSichtbarkeitParameterDefinition(o);
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// Same two-step shape as the other non-colour definitions. The decorator subclasses of
		// this definition below order their hooks differently from the other typed decorators.
		case DoeditorPackage.ZOOM_VERHALTEN_PARAMETER_DEFINITION: {
			final ZoomVerhaltenParameterDefinition o = (ZoomVerhaltenParameterDefinition) theEObject;
			T result = caseZoomVerhaltenParameterDefinition(o);
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.BORDER_WIDTH_PARAMETER_DEFINITION: {
			final BorderWidthParameterDefinition o = (BorderWidthParameterDefinition) theEObject;
			T result = caseBorderWidthParameterDefinition(o);
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// Typed decorators mix both hierarchies, so each object is a parameter definition and a
		// decorator at once. For the colour types the order is: own hook, colour-typed definition,
		// decorator-side class, ColorParameterDefinition, the remaining decorator parents,
		// ParameterDefinition and finally Decorator. Example: with
		// caseBackgroundParameterDefinition returning "P" and caseAttributeTextDecorator returning
		// "D", this object yields "P", because the definition hook comes second.
		case DoeditorPackage.BACKGROUND_ATTRIBUTE_TEXT_DECORATOR: {
			final BackgroundAttributeTextDecorator o = (BackgroundAttributeTextDecorator) theEObject;
			T result = caseBackgroundAttributeTextDecorator(o);
			if (result == null) {
				result = caseBackgroundParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeTextDecorator(o);
			}
			if (result == null) {
				result = caseColorParameterDefinition(o);
			}
			if (result == null) {
				result = caseTextDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// Interval variant of the same pattern: AttributeIntervalDecorator takes the place of
		// AttributeTextDecorator and IntervalDecorator that of TextDecorator, with
		// caseParameterDefinition still just ahead of caseDecorator at the end.
		case DoeditorPackage.BACKGROUND_ATTRIBUTE_INTERVAL_DECORATOR: {
			final BackgroundAttributeIntervalDecorator o = (BackgroundAttributeIntervalDecorator) theEObject;
			T result = caseBackgroundAttributeIntervalDecorator(o);
			if (result == null) {
				result = caseBackgroundParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeIntervalDecorator(o);
			}
			if (result == null) {
				result = caseColorParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// Zoom variants have seven hooks instead of eight. caseZoomDecorator stands where the
		// attribute class was, and no caseAttributeDecorator step follows, so attribute-specific
		// overrides never see zoom decorators.
		case DoeditorPackage.BACKGROUND_ZOOM_DECORATOR: {
			final BackgroundZoomDecorator o = (BackgroundZoomDecorator) theEObject;
			T result = caseBackgroundZoomDecorator(o);
			if (result == null) {
				result = caseBackgroundParameterDefinition(o);
			}
			if (result == null) {
				result = caseZoomDecorator(o);
			}
			if (result == null) {
				result = caseColorParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// Foreground decorators repeat the background chains hook for hook, with the foreground
		// definition in second place. An override of caseColorParameterDefinition thus answers for
		// background, foreground and border-colour decorators alike, unless an earlier hook
		// answers first.
		case DoeditorPackage.FOREGROUND_ATTRIBUTE_TEXT_DECORATOR: {
			final ForegroundAttributeTextDecorator o = (ForegroundAttributeTextDecorator) theEObject;
			T result = caseForegroundAttributeTextDecorator(o);
			if (result == null) {
				result = caseForegroundParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeTextDecorator(o);
			}
			if (result == null) {
				result = caseColorParameterDefinition(o);
			}
			if (result == null) {
				result = caseTextDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.FOREGROUND_ATTRIBUTE_INTERVAL_DECORATOR: {
			final ForegroundAttributeIntervalDecorator o = (ForegroundAttributeIntervalDecorator) theEObject;
			T result = caseForegroundAttributeIntervalDecorator(o);
			if (result == null) {
				result = caseForegroundParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeIntervalDecorator(o);
			}
			if (result == null) {
				result = caseColorParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// As with the background zoom decorator, caseColorParameterDefinition comes after
		// caseZoomDecorator but before caseIntervalDecorator.
		case DoeditorPackage.FOREGROUND_ZOOM_DECORATOR: {
			final ForegroundZoomDecorator o = (ForegroundZoomDecorator) theEObject;
			T result = caseForegroundZoomDecorator(o);
			if (result == null) {
				result = caseForegroundParameterDefinition(o);
			}
			if (result == null) {
				result = caseZoomDecorator(o);
			}
			if (result == null) {
				result = caseColorParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// Border-colour decorators follow the same colour pattern, with
		// caseBorderColorParameterDefinition second.
		case DoeditorPackage.BORDER_COLOR_ATTRIBUTE_TEXT_DECORATOR: {
			final BorderColorAttributeTextDecorator o = (BorderColorAttributeTextDecorator) theEObject;
			T result = caseBorderColorAttributeTextDecorator(o);
			if (result == null) {
				result = caseBorderColorParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeTextDecorator(o);
			}
			if (result == null) {
				result = caseColorParameterDefinition(o);
			}
			if (result == null) {
				result = caseTextDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.BORDER_COLOR_ATTRIBUTE_INTERVAL_DECORATOR: {
			final BorderColorAttributeIntervalDecorator o = (BorderColorAttributeIntervalDecorator) theEObject;
			T result = caseBorderColorAttributeIntervalDecorator(o);
			if (result == null) {
				result = caseBorderColorParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeIntervalDecorator(o);
			}
			if (result == null) {
				result = caseColorParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.BORDER_COLOR_ZOOM_DECORATOR: {
			final BorderColorZoomDecorator o = (BorderColorZoomDecorator) theEObject;
			T result = caseBorderColorZoomDecorator(o);
			if (result == null) {
				result = caseBorderColorParameterDefinition(o);
			}
			if (result == null) {
				result = caseZoomDecorator(o);
			}
			if (result == null) {
				result = caseColorParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// The non-colour typed decorators drop the ColorParameterDefinition step, which moves
		// caseParameterDefinition up to fourth place, ahead of caseTextDecorator and
		// caseAttributeDecorator. Example: with caseParameterDefinition returning "P" and
		// caseTextDecorator returning "T", a FontDataAttributeTextDecorator yields "P", while a
		// BackgroundAttributeTextDecorator yields "T", because there caseTextDecorator is asked
		// first.
		case DoeditorPackage.FONT_DATA_ATTRIBUTE_TEXT_DECORATOR: {
			final FontDataAttributeTextDecorator o = (FontDataAttributeTextDecorator) theEObject;
			T result = caseFontDataAttributeTextDecorator(o);
			if (result == null) {
				result = caseFontDataParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeTextDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseTextDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// Interval form of the same pattern: caseParameterDefinition is tried before both
		// caseIntervalDecorator and caseAttributeDecorator.
		case DoeditorPackage.FONT_DATA_ATTRIBUTE_INTERVAL_DECORATOR: {
			final FontDataAttributeIntervalDecorator o = (FontDataAttributeIntervalDecorator) theEObject;
			T result = caseFontDataAttributeIntervalDecorator(o);
			if (result == null) {
				result = caseFontDataParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeIntervalDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// Six hooks: own, font-data definition, ZoomDecorator, ParameterDefinition,
		// IntervalDecorator, Decorator. caseParameterDefinition thus shadows caseIntervalDecorator
		// for this class.
		case DoeditorPackage.FONT_DATA_ZOOM_DECORATOR: {
			final FontDataZoomDecorator o = (FontDataZoomDecorator) theEObject;
			T result = caseFontDataZoomDecorator(o);
			if (result == null) {
				result = caseFontDataParameterDefinition(o);
			}
			if (result == null) {
				result = caseZoomDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// The Drehwinkel decorators repeat the font-data chains, with
		// caseDrehwinkelParameterDefinition in second place.
		case DoeditorPackage.DREHWINKEL_ATTRIBUTE_TEXT_DECORATOR: {
			final DrehwinkelAttributeTextDecorator o = (DrehwinkelAttributeTextDecorator) theEObject;
			T result = caseDrehwinkelAttributeTextDecorator(o);
			if (result == null) {
				result = caseDrehwinkelParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeTextDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseTextDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.DREHWINKEL_ATTRIBUTE_INTERVAL_DECORATOR: {
			final DrehwinkelAttributeIntervalDecorator o = (DrehwinkelAttributeIntervalDecorator) theEObject;
			T result = caseDrehwinkelAttributeIntervalDecorator(o);
			if (result == null) {
				result = caseDrehwinkelParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeIntervalDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.DREHWINKEL_ZOOM_DECORATOR: {
			final DrehwinkelZoomDecorator o = (DrehwinkelZoomDecorator) theEObject;
			T result = caseDrehwinkelZoomDecorator(o);
			if (result == null) {
				result = caseDrehwinkelParameterDefinition(o);
			}
			if (result == null) {
				result = caseZoomDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// The LineAttribute decorators use the same definition-first order as the font-data
		// chains.
		case DoeditorPackage.LINE_ATTRIBUTE_ATTRIBUTE_TEXT_DECORATOR: {
			final LineAttributeAttributeTextDecorator o = (LineAttributeAttributeTextDecorator) theEObject;
			T result = caseLineAttributeAttributeTextDecorator(o);
			if (result == null) {
				result = caseLineAttributeParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeTextDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseTextDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.LINE_ATTRIBUTE_ATTRIBUTE_INTERVAL_DECORATOR: {
			final LineAttributeAttributeIntervalDecorator o = (LineAttributeAttributeIntervalDecorator) theEObject;
			T result = caseLineAttributeAttributeIntervalDecorator(o);
			if (result == null) {
				result = caseLineAttributeParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeIntervalDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.LINE_ATTRIBUTE_ZOOM_DECORATOR: {
			final LineAttributeZoomDecorator o = (LineAttributeZoomDecorator) theEObject;
			T result = caseLineAttributeZoomDecorator(o);
			if (result == null) {
				result = caseLineAttributeParameterDefinition(o);
			}
			if (result == null) {
				result = caseZoomDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// The String decorators use the same order; an override of caseStringParameterDefinition
		// answers for all three of them unless their own hook answers.
		case DoeditorPackage.STRING_ATTRIBUTE_TEXT_DECORATOR: {
			final StringAttributeTextDecorator o = (StringAttributeTextDecorator) theEObject;
			T result = caseStringAttributeTextDecorator(o);
			if (result == null) {
				result = caseStringParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeTextDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseTextDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.STRING_ATTRIBUTE_INTERVAL_DECORATOR: {
			final StringAttributeIntervalDecorator o = (StringAttributeIntervalDecorator) theEObject;
			T result = caseStringAttributeIntervalDecorator(o);
			if (result == null) {
				result = caseStringParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeIntervalDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.STRING_ZOOM_DECORATOR: {
			final StringZoomDecorator o = (StringZoomDecorator) theEObject;
			T result = caseStringZoomDecorator(o);
			if (result == null) {
				result = caseStringParameterDefinition(o);
			}
			if (result == null) {
				result = caseZoomDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// The Sichtbarkeit decorators again follow the definition-first order.
		case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR: {
			final SichtbarkeitAttributeTextDecorator o = (SichtbarkeitAttributeTextDecorator) theEObject;
			T result = caseSichtbarkeitAttributeTextDecorator(o);
			if (result == null) {
				result = caseSichtbarkeitParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeTextDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseTextDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR: {
			final SichtbarkeitAttributeIntervalDecorator o = (SichtbarkeitAttributeIntervalDecorator) theEObject;
			T result = caseSichtbarkeitAttributeIntervalDecorator(o);
			if (result == null) {
				result = caseSichtbarkeitParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeIntervalDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR: {
			final SichtbarkeitZoomDecorator o = (SichtbarkeitZoomDecorator) theEObject;
			T result = caseSichtbarkeitZoomDecorator(o);
			if (result == null) {
				result = caseSichtbarkeitParameterDefinition(o);
			}
			if (result == null) {
				result = caseZoomDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// The ZoomVerhalten decorators reverse the first two parents: the decorator-side class
		// comes before caseZoomVerhaltenParameterDefinition. caseParameterDefinition also drops
		// behind the text and attribute hooks, to sixth place. Example: with
		// caseZoomVerhaltenParameterDefinition returning "Z" and caseAttributeTextDecorator
		// returning "A", this object yields "A". A StringAttributeTextDecorator with the matching
		// two overrides answers from its definition hook instead.
		case DoeditorPackage.ZOOM_VERHALTEN_ATTRIBUTE_TEXT_DECORATOR: {
			final ZoomVerhaltenAttributeTextDecorator o = (ZoomVerhaltenAttributeTextDecorator) theEObject;
			T result = caseZoomVerhaltenAttributeTextDecorator(o);
			if (result == null) {
				result = caseAttributeTextDecorator(o);
			}
			if (result == null) {
				result = caseZoomVerhaltenParameterDefinition(o);
			}
			if (result == null) {
				result = caseTextDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// Interval counterpart: AttributeIntervalDecorator is asked before the ZoomVerhalten
		// definition, and caseParameterDefinition only after both caseIntervalDecorator and
		// caseAttributeDecorator.
		case DoeditorPackage.ZOOM_VERHALTEN_ATTRIBUTE_INTERVAL_DECORATOR: {
			final ZoomVerhaltenAttributeIntervalDecorator o = (ZoomVerhaltenAttributeIntervalDecorator) theEObject;
			T result = caseZoomVerhaltenAttributeIntervalDecorator(o);
			if (result == null) {
				result = caseAttributeIntervalDecorator(o);
			}
			if (result == null) {
				result = caseZoomVerhaltenParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// Zoom counterpart: caseZoomDecorator is asked before
		// caseZoomVerhaltenParameterDefinition, and caseIntervalDecorator before
		// caseParameterDefinition. The other typed zoom decorators ask the definition hooks first.
		case DoeditorPackage.ZOOM_VERHALTEN_ZOOM_DECORATOR: {
			final ZoomVerhaltenZoomDecorator o = (ZoomVerhaltenZoomDecorator) theEObject;
			T result = caseZoomVerhaltenZoomDecorator(o);
			if (result == null) {
				result = caseZoomDecorator(o);
			}
			if (result == null) {
				result = caseZoomVerhaltenParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// The BorderWidth decorators go back to the definition-first order of the font-data
		// chains.
		case DoeditorPackage.BORDER_WIDTH_ATTRIBUTE_TEXT_DECORATOR: {
			final BorderWidthAttributeTextDecorator o = (BorderWidthAttributeTextDecorator) theEObject;
			T result = caseBorderWidthAttributeTextDecorator(o);
			if (result == null) {
				result = caseBorderWidthParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeTextDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseTextDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.BORDER_WIDTH_ATTRIBUTE_INTERVAL_DECORATOR: {
			final BorderWidthAttributeIntervalDecorator o = (BorderWidthAttributeIntervalDecorator) theEObject;
			T result = caseBorderWidthAttributeIntervalDecorator(o);
			if (result == null) {
				result = caseBorderWidthParameterDefinition(o);
			}
			if (result == null) {
				result = caseAttributeIntervalDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseAttributeDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.BORDER_WIDTH_ZOOM_DECORATOR: {
			final BorderWidthZoomDecorator o = (BorderWidthZoomDecorator) theEObject;
			T result = caseBorderWidthZoomDecorator(o);
			if (result == null) {
				result = caseBorderWidthParameterDefinition(o);
			}
			if (result == null) {
				result = caseZoomDecorator(o);
			}
			if (result == null) {
				result = caseParameterDefinition(o);
			}
			if (result == null) {
				result = caseIntervalDecorator(o);
			}
			if (result == null) {
				result = caseDecorator(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// EditorDoModel reaches into types from other packages. After its own hook come DoModel,
		// DoKompositum, SkalierungDecorator, DrehungDecorator, Named, Located and finally
		// DoKomponente, eight hooks in all. Each hook from DoModel through DrehungDecorator, and
		// caseDoKomponente, is called only from this branch, so overriding one of them affects no
		// other class dispatched here.
		case DoeditorPackage.EDITOR_DO_MODEL: {
			final EditorDoModel o = (EditorDoModel) theEObject;
			T result = caseEditorDoModel(o);
			if (result == null) {
				result = caseDoModel(o);
			}
			if (result == null) {
				result = caseDoKompositum(o);
			}
			if (result == null) {
				result = caseSkalierungDecorator(o);
			}
			if (result == null) {
				result = caseDrehungDecorator(o);
			}
			if (result == null) {
				result = caseNamed(o);
			}
			if (result == null) {
				result = caseLocated(o);
			}
			if (result == null) {
				result = caseDoKomponente(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// EditorDoTyp goes straight from its own hook to Named, Located and Sized, so no form hook
		// is asked for it. Sized comes last, after Located, whereas the area forms try caseSized
		// before caseLocated.
		case DoeditorPackage.EDITOR_DO_TYP: {
			final EditorDoTyp o = (EditorDoTyp) theEObject;
			T result = caseEditorDoTyp(o);
			if (result == null) {
				result = caseNamed(o);
			}
			if (result == null) {
				result = caseLocated(o);
			}
			if (result == null) {
				result = caseSized(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// The chain passes through DoTyp from another package and then Named. caseDoTyp is called
		// from no other branch, and caseLocated is not asked.
		case DoeditorPackage.EDITOR_DO_TYP_REFERENZ: {
			final EditorDoTypReferenz o = (EditorDoTypReferenz) theEObject;
			T result = caseEditorDoTypReferenz(o);
			if (result == null) {
				result = caseDoTyp(o);
			}
			if (result == null) {
				result = caseNamed(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// EmbeddedDoForm uses the plain VisibleForm chain behind its own hook, with no Sized step.
		case DoeditorPackage.EMBEDDED_DO_FORM: {
			final EmbeddedDoForm o = (EmbeddedDoForm) theEObject;
			T result = caseEmbeddedDoForm(o);
			if (result == null) {
				result = caseVisibleForm(o);
			}
			if (result == null) {
				result = caseNamed(o);
			}
			if (result == null) {
				result = caseLocated(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// Sized sits between VisibleForm and Named, so for this class caseVisibleForm wins over
		// caseSized, the opposite of the area forms.
		case DoeditorPackage.EXTERNAL_DO_FORM: {
			final ExternalDoForm o = (ExternalDoForm) theEObject;
			T result = caseExternalDoForm(o);
			if (result == null) {
				result = caseVisibleForm(o);
			}
			if (result == null) {
				result = caseSized(o);
			}
			if (result == null) {
				result = caseNamed(o);
			}
			if (result == null) {
				result = caseLocated(o);
			}
			return result == null ? defaultCase(theEObject) : result;
		}
		// DoEditorDiagramm and Identidy are roots with no further hooks; only their own case
		// method or defaultCase can produce a value.
		case DoeditorPackage.DO_EDITOR_DIAGRAMM: {
			final DoEditorDiagramm o = (DoEditorDiagramm) theEObject;
			T result = caseDoEditorDiagramm(o);
			return result == null ? defaultCase(theEObject) : result;
		}
		case DoeditorPackage.IDENTIDY: {
			final Identidy o = (Identidy) theEObject;
			T result = caseIdentidy(o);
			return result == null ? defaultCase(theEObject) : result;
		}
		// Reached for every classifier ID that has no branch above. The object is handed to
		// defaultCase uncast, so no type-specific hook sees it.
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Each case method below is a hook that returns null, meaning not handled, which lets doSwitch
	 * move on to the next hook. Subclasses override only the hooks they need and must return
	 * non-null to stop the chain. caseVisibleForm is asked by every form branch and by
	 * EmbeddedDoForm and ExternalDoForm, but not by EditorDoTyp or EditorDoModel.
	 */
	public T caseVisibleForm(final VisibleForm object) {
		return null;
	}

	public T caseRotatableForm(final RotatableForm object) {
		return null;
	}

	public T caseBorderedForm(final BorderedForm object) {
		return null;
	}

	public T caseZoomableForm(final ZoomableForm object) {
		return null;
	}

	/**
	 * Reached from PunktForm, FlaechenForm, TextForm, EllipseForm, RechteckForm and the three line
	 * forms, but not from BildForm.
	 */
	public T casePunktForm(final PunktForm object) {
		return null;
	}

	/**
	 * Reached only from FlaechenForm, TextForm, EllipseForm and RechteckForm.
	 */
	public T caseFlaechenForm(final FlaechenForm object) {
		return null;
	}

	public T caseBildForm(final BildForm object) {
		return null;
	}

	public T caseTextForm(final TextForm object) {
		return null;
	}

	public T caseEllipseForm(final EllipseForm object) {
		return null;
	}

	public T caseRechteckForm(final RechteckForm object) {
		return null;
	}

	public T caseLinienForm(final LinienForm object) {
		return null;
	}

	public T casePolylineForm(final PolylineForm object) {
		return null;
	}

	public T casePolygonForm(final PolygonForm object) {
		return null;
	}

	/**
	 * Last hook in every decorator chain. In the typed decorators it comes after
	 * caseParameterDefinition, so an override of caseParameterDefinition shadows it for those
	 * objects.
	 */
	public T caseDecorator(final Decorator object) {
		return null;
	}

	public T caseTextDecorator(final TextDecorator object) {
		return null;
	}

	public T caseAttributeDecorator(final AttributeDecorator object) {
		return null;
	}

	public T caseIntervalDecorator(final IntervalDecorator object) {
		return null;
	}

	public T caseZoomDecorator(final ZoomDecorator object) {
		return null;
	}

	public T caseAttributeTextDecorator(final AttributeTextDecorator object) {
		return null;
	}

	public T caseAttributeIntervalDecorator(final AttributeIntervalDecorator object) {
		return null;
	}

	/**
	 * Reached by every parameter definition and every typed decorator. Its position varies by
	 * branch, from first for ParameterDefinition itself to seventh for the colour attribute
	 * decorators.
	 */
	public T caseParameterDefinition(final ParameterDefinition object) {
		return null;
	}

	public T caseColorParameterDefinition(final ColorParameterDefinition object) {
		return null;
	}

	public T caseBackgroundParameterDefinition(final BackgroundParameterDefinition object) {
		return null;
	}

	public T caseForegroundParameterDefinition(final ForegroundParameterDefinition object) {
		return null;
	}

	public T caseBorderColorParameterDefinition(final BorderColorParameterDefinition object) {
		return null;
	}

	public T caseFontDataParameterDefinition(final FontDataParameterDefinition object) {
		return null;
	}

	public T caseDrehwinkelParameterDefinition(final DrehwinkelParameterDefinition object) {
		return null;
	}

	public T caseLineAttributeParameterDefinition(final LineAttributeParameterDefinition object) {
		return null;
	}

	public T caseStringParameterDefinition(final StringParameterDefinition object) {
		return null;
	}

	public T caseSichtbarkeitParameterDefinition(final SichtbarkeitParameterDefinition object) {
		return null;
	}

	public T caseZoomVerhaltenParameterDefinition(final ZoomVerhaltenParameterDefinition object) {
		return null;
	}

	public T caseBorderWidthParameterDefinition(final BorderWidthParameterDefinition object) {
		return null;
	}

	public T caseBackgroundAttributeTextDecorator(final BackgroundAttributeTextDecorator object) {
		return null;
	}

	public T caseBackgroundAttributeIntervalDecorator(final BackgroundAttributeIntervalDecorator object) {
		return null;
	}

	public T caseBackgroundZoomDecorator(final BackgroundZoomDecorator object) {
		return null;
	}

	public T caseForegroundAttributeTextDecorator(final ForegroundAttributeTextDecorator object) {
		return null;
	}

	public T caseForegroundAttributeIntervalDecorator(final ForegroundAttributeIntervalDecorator object) {
		return null;
	}

	public T caseForegroundZoomDecorator(final ForegroundZoomDecorator object) {
		return null;
	}

	public T caseBorderColorAttributeTextDecorator(final BorderColorAttributeTextDecorator object) {
		return null;
	}

	public T caseBorderColorAttributeIntervalDecorator(final BorderColorAttributeIntervalDecorator object) {
		return null;
	}

	public T caseBorderColorZoomDecorator(final BorderColorZoomDecorator object) {
		return null;
	}

	public T caseFontDataAttributeTextDecorator(final FontDataAttributeTextDecorator object) {
		return null;
	}

	public T caseFontDataAttributeIntervalDecorator(final FontDataAttributeIntervalDecorator object) {
		return null;
	}

	public T caseFontDataZoomDecorator(final FontDataZoomDecorator object) {
		return null;
	}

	public T caseDrehwinkelAttributeTextDecorator(final DrehwinkelAttributeTextDecorator object) {
		return null;
	}

	public T caseDrehwinkelAttributeIntervalDecorator(final DrehwinkelAttributeIntervalDecorator object) {
		return null;
	}

	public T caseDrehwinkelZoomDecorator(final DrehwinkelZoomDecorator object) {
		return null;
	}

	public T caseLineAttributeAttributeTextDecorator(final LineAttributeAttributeTextDecorator object) {
		return null;
	}

	public T caseLineAttributeAttributeIntervalDecorator(final LineAttributeAttributeIntervalDecorator object) {
		return null;
	}

	public T caseLineAttributeZoomDecorator(final LineAttributeZoomDecorator object) {
		return null;
	}

	public T caseStringAttributeTextDecorator(final StringAttributeTextDecorator object) {
		return null;
	}

	public T caseStringAttributeIntervalDecorator(final StringAttributeIntervalDecorator object) {
		return null;
	}

	public T caseStringZoomDecorator(final StringZoomDecorator object) {
		return null;
	}

	public T caseSichtbarkeitAttributeTextDecorator(final SichtbarkeitAttributeTextDecorator object) {
		return null;
	}

	public T caseSichtbarkeitAttributeIntervalDecorator(final SichtbarkeitAttributeIntervalDecorator object) {
		return null;
	}

	public T caseSichtbarkeitZoomDecorator(final SichtbarkeitZoomDecorator object) {
		return null;
	}

	public T caseZoomVerhaltenAttributeTextDecorator(final ZoomVerhaltenAttributeTextDecorator object) {
		return null;
	}

	public T caseZoomVerhaltenAttributeIntervalDecorator(final ZoomVerhaltenAttributeIntervalDecorator object) {
		return null;
	}

	/**
	 * Only the ZOOM_VERHALTEN_ZOOM_DECORATOR branch calls this. If it returns null,
	 * caseZoomDecorator is asked next, before the ZoomVerhalten definition hook.
	 */
	public T caseZoomVerhaltenZoomDecorator(final ZoomVerhaltenZoomDecorator object) {
		return null;
	}

	public T caseBorderWidthAttributeTextDecorator(final BorderWidthAttributeTextDecorator object) {
		return null;
	}

	public T caseBorderWidthAttributeIntervalDecorator(final BorderWidthAttributeIntervalDecorator object) {
		return null;
	}

	public T caseBorderWidthZoomDecorator(final BorderWidthZoomDecorator object) {
		return null;
	}

	public T caseEditorDoModel(final EditorDoModel object) {
		return null;
	}

	public T caseEditorDoTyp(final EditorDoTyp object) {
		return null;
	}

	public T caseEditorDoTypReferenz(final EditorDoTypReferenz object) {
		return null;
	}

	public T caseEmbeddedDoForm(final EmbeddedDoForm object) {
		return null;
	}

	public T caseExternalDoForm(final ExternalDoForm object) {
		return null;
	}

	public T caseDoEditorDiagramm(final DoEditorDiagramm object) {
		return null;
	}

	public T caseIdentidy(final Identidy object) {
		return null;
	}

	/**
	 * Shared by the form chains, EditorDoModel, EditorDoTyp and EditorDoTypReferenz. It is never
	 * asked for decorators or parameter definitions.
	 */
	public T caseNamed(final Named object) {
		return null;
	}

	/**
	 * In every branch that calls both, it is tried right after caseNamed, so it answers only when
	 * caseNamed returns null.
	 */
	public T caseLocated(final Located object) {
		return null;
	}

	/**
	 * Asked by the area forms, TextForm, ExternalDoForm and EditorDoTyp, at a different position
	 * in each.
	 */
	public T caseSized(final Sized object) {
		return null;
	}

	public T caseDoKomponente(final DoKomponente object) {
		return null;
	}

	public T caseDoModel(final DoModel object) {
		return null;
	}

	/**
	 * Generic in the component type, so it accepts any parameterisation of DoKompositum. Only the
	 * EditorDoModel branch calls it.
	 */
	public <K extends DoKomponente> T caseDoKompositum(final DoKompositum<K> object) {
		return null;
	}

	public T caseSkalierungDecorator(final SkalierungDecorator object) {
		return null;
	}

	public T caseDrehungDecorator(final DrehungDecorator object) {
		return null;
	}

	public T caseDoTyp(final DoTyp object) {
		return null;
	}

	/**
	 * Fallback for chains that produced null and for IDs without a branch. Returning null means a
	 * switch with no overrides answers null for every object. An override here takes effect only
	 * after every type-specific hook in the branch has declined.
	 */
	@Override
	public T defaultCase(final EObject object) {
		return null;
	}
}
