/*
 * Describes, for each form property, how decorators for it are made and what defaults they carry.
 * Each enum constant links a display name, an EClass name prefix, the parameter definition class
 * that identifies it, a default value, and whether a start-to-end range is allowed. getDescriptor
 * maps a decorator back to its constant by that class, and createDecoratorForClass builds a new
 * decorator by name. eigenschaftenFuerEditPart picks the constants that apply to a form from the
 * types it implements.
 */
package de.aldenor.buv.plugin.doeditor.editors;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.LineAttributes;
import org.eclipse.swt.graphics.RGB;

import de.aldenor.buv.plugin.doeditor.model.AttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.AttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.BackgroundParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.BorderColorParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.BorderWidthParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.BorderedForm;
import de.aldenor.buv.plugin.doeditor.model.Decorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorFactory;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.FlaechenForm;
import de.aldenor.buv.plugin.doeditor.model.FontDataParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ForegroundParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.PunktForm;
import de.aldenor.buv.plugin.doeditor.model.RotatableForm;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.StringParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.TextForm;
import de.aldenor.buv.plugin.doeditor.model.VisibleForm;
import de.aldenor.buv.plugin.doeditor.model.ZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ZoomableForm;

/**
 * Welche Eigenschaft einer Form ein Decorator setzen kann: je Eigenschaft die Parameterdefinition, der
 * Vorgabewert, ob ein Wertebereich (Start- und Endwert) zulaessig ist, und die Decorator-Klassen.
 */
public final class DecoratorMatrix {

	/** Eine Eigenschaft, die Decorators setzen. */
	public enum ParameterDecoratorDescriptor {
		/**
		 * Colors, border width and angle allow a range, so a value can be blended between a start
		 * and an end value. Font, line attributes, text, visibility and zoom behaviour take single
		 * values only.
		 */
		HINTERGRUNDFARBE("Hintergrundfarbe", "Background", BackgroundParameterDefinition.class, new RGB(255, 255, 255), true),
		VORDERGRUNDFARBE("Vordergrundfarbe", "Foreground", ForegroundParameterDefinition.class, new RGB(0, 0, 0), true),
		RANDFARBE("Randfarbe", "BorderColor", BorderColorParameterDefinition.class, new RGB(0, 0, 0), true),
		/**
		 * The defaults for border width and angle are Doubles, not Integers, so code that reads
		 * the default must expect a Double.
		 */
		RANDBREITE("Randbreite", "BorderWidth", BorderWidthParameterDefinition.class, Double.valueOf(1), true),
		/**
		 * Each default is one mutable instance per constant, shared by every caller of
		 * getDefaultValue, so changing it changes the default for everyone.
		 */
		SCHRIFT("Schrift", "FontData", FontDataParameterDefinition.class, new FontData("Sans", 10, SWT.NORMAL), false),
		DREHWINKEL("Drehwinkel", "Drehwinkel", DrehwinkelParameterDefinition.class, Double.valueOf(0), true),
		LINIENATTRIBUTE("Linienattribute", "LineAttribute", LineAttributeParameterDefinition.class, new LineAttributes(1), false),
		TEXT("Text", "String", StringParameterDefinition.class, "", false),
		SICHTBARKEIT("Sichtbarkeit", "Sichtbarkeit", SichtbarkeitParameterDefinition.class, Boolean.TRUE, false),
		ZOOMVERHALTEN("Zoomverhalten", "ZoomVerhalten", ZoomVerhaltenParameterDefinition.class, ZoomVerhalten.DYNAMISCH, false);

		private final String name;
		/**
		 * The first part of an EClass name in the model package; createDecoratorForClass joins it
		 * with the decorator kind.
		 */
		private final String praefix;
		/**
		 * Identifies the constant: a decorator belongs to this property if it is an instance of
		 * this class.
		 */
		private final Class<? extends ParameterDefinition> definition;
		private final Object defaultValue;
		private final boolean bereichZulaessig;

		ParameterDecoratorDescriptor(final String name, final String praefix,
				final Class<? extends ParameterDefinition> definition, final Object defaultValue,
				final boolean bereichZulaessig) {
			this.name = name;
			this.praefix = praefix;
			this.definition = definition;
			this.defaultValue = defaultValue;
			this.bereichZulaessig = bereichZulaessig;
		}

		/** @return die Eigenschaft, die der Decorator setzt, oder <code>null</code> */
		public static ParameterDecoratorDescriptor getDescriptor(final ParameterDefinition decorator) {
			// Constants are tried in declaration order and the first match wins. A null argument,
			// or a decorator with none of these classes, yields null.
			for (final ParameterDecoratorDescriptor d : values()) {
				if (d.definition.isInstance(decorator)) {
					return d;
				}
			}
			return null;
		}

		/** @return der Vorgabewert (RGB, FontData, LineAttributes, ZoomVerhalten, String, Double oder Boolean) */
		public Object getDefaultValue() {
			return defaultValue;
		}

		/** @return ob ein Endwert (ein Bereich, durch den der Wert im Intervall laeuft) zulaessig ist */
		public boolean isBereichZulaessig() {
			return bereichZulaessig;
		}

		/**
		 * @param art {@link AttributeIntervalDecorator}, {@link AttributeTextDecorator} oder {@link ZoomDecorator}
		 * @return ein neuer Decorator dieser Art fuer die Eigenschaft
		 */
		public Decorator createDecoratorForClass(final Class<? extends Decorator> art) {
			// Any class other than the interval and text decorator classes, including null,
			// selects the ZoomDecorator suffix. For example, RANDFARBE with
			// AttributeIntervalDecorator looks up "BorderColorAttributeIntervalDecorator".
			final String name = praefix + (art == AttributeIntervalDecorator.class ? "AttributeIntervalDecorator"
					: art == AttributeTextDecorator.class ? "AttributeTextDecorator" : "ZoomDecorator");
			// The result depends on the model package having a classifier of exactly that name.
			return (Decorator) DoeditorFactory.eINSTANCE.create((EClass) DoeditorPackage.eINSTANCE.getEClassifier(name));
		}

		@Override
		public String toString() {
			// Returns the German display name rather than the constant name, so any viewer that
			// labels entries by toString shows that name.
			return name;
		}
	}

	/**
	 * The class has only static members and is never instantiated.
	 */
	private DecoratorMatrix() {
	}

	/** @return die Eigenschaften, die Decorators an dieser Form setzen koennen */
	public static Collection<ParameterDecoratorDescriptor> eigenschaftenFuerEditPart(final VisibleForm form) {
		final Collection<ParameterDecoratorDescriptor> ergebnis = new ArrayList<ParameterDecoratorDescriptor>();
		// Visibility applies to every form, so the list is never empty and always starts with it.
		ergebnis.add(ParameterDecoratorDescriptor.SICHTBARKEIT);
		// The checks are independent, so a form that matches several types collects all of their
		// properties in this fixed order. For example, a form that among these types is only a
		// FlaechenForm and a BorderedForm gets SICHTBARKEIT, HINTERGRUNDFARBE, RANDFARBE and
		// RANDBREITE.
		if (form instanceof PunktForm) {
			ergebnis.add(ParameterDecoratorDescriptor.VORDERGRUNDFARBE);
			ergebnis.add(ParameterDecoratorDescriptor.LINIENATTRIBUTE);
		}
		if (form instanceof RotatableForm) {
			ergebnis.add(ParameterDecoratorDescriptor.DREHWINKEL);
		}
		if (form instanceof ZoomableForm) {
			ergebnis.add(ParameterDecoratorDescriptor.ZOOMVERHALTEN);
		}
		if (form instanceof FlaechenForm) {
			ergebnis.add(ParameterDecoratorDescriptor.HINTERGRUNDFARBE);
		}
		if (form instanceof BorderedForm) {
			ergebnis.add(ParameterDecoratorDescriptor.RANDFARBE);
			ergebnis.add(ParameterDecoratorDescriptor.RANDBREITE);
		}
		if (form instanceof TextForm) {
			ergebnis.add(ParameterDecoratorDescriptor.TEXT);
			ergebnis.add(ParameterDecoratorDescriptor.SCHRIFT);
		}
		// Each call returns a new list that the caller may change.
		return ergebnis;
	}
}
