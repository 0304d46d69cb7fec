/*
 * Builds the editor palette: a tool group with selection as the default plus a marquee tool, and a
 * drawer with four creation tools. Each creation tool owns an anonymous FormFactory whose neu
 * makes the concrete form. The shared getNewObject then gives that form default colors and a size
 * based on its types, so every drag starts from a fresh, pre-styled object.
 */
package de.aldenor.buv.plugin.doeditor.editors;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.SelectionToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.swt.graphics.RGB;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import com.bitctrl.lib.eclipse.emf.eclipse.model.ELineAttributes;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipseFactory;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipsePackage;

import de.aldenor.buv.plugin.doeditor.model.PunktForm;
import de.aldenor.buv.plugin.doeditor.model.DoeditorFactory;
import de.aldenor.buv.plugin.doeditor.model.FlaechenForm;
import de.aldenor.buv.plugin.doeditor.model.PolylineForm;
import de.aldenor.buv.plugin.doeditor.model.TextForm;
import de.aldenor.buv.plugin.doeditor.model.VisibleForm;

/**
 * Die Palette des Darstellungsobjekt-Editors: Auswahl und die Formen Rechteck, Ellipse, Text und Linienzug.
 */
public class DarstellungsobjektTypEditorPaletteFactory {

	/** Erzeugt bei jedem Ziehen eine neue Form mit schwarzem Rand und weissem Hintergrund. */
	private abstract static class FormFactory implements CreationFactory {
		/**
		 * The class reported to the creation tool as the type of new objects; it plays no part in
		 * building them.
		 */
		private final Class<?> typ;

		FormFactory(final Class<?> typ) {
			this.typ = typ;
		}

		protected abstract VisibleForm neu();

		@Override
		public Object getNewObject() {
			// Neu is called on every request, so no two created forms share an object.
			final VisibleForm form = neu();
			// A form can pass both checks. It then gets a foreground, line attributes, a
			// background and a size.
			if (form instanceof PunktForm) {
				((PunktForm) form).setForegroundColor(farbe(new RGB(0, 0, 0)));
				((PunktForm) form).setLineAttributes((ELineAttributes) EclipseFactory.eINSTANCE.create(EclipsePackage.Literals.ELINE_ATTRIBUTES));
			}
			// A surface form gets a white background and a 40 by 20 size. FormCreateCommand keeps
			// this size when the user only clicks instead of dragging.
			if (form instanceof FlaechenForm) {
				((FlaechenForm) form).setBackgroundColor(farbe(new RGB(255, 255, 255)));
				((FlaechenForm) form).setSize(new Dimension(40, 20));
			}
			return form;
		}

		@Override
		public Object getObjectType() {
			return typ;
		}
	}

	private static EColor farbe(final RGB rgb) {
		// Creates a new color object on each call, so forms never share a color instance.
		final EColor farbe = (EColor) EclipseFactory.eINSTANCE.create(EclipsePackage.Literals.ECOLOR);
		farbe.setRgb(rgb);
		return farbe;
	}

	/** @return die Palette */
	public PaletteRoot createPalette() {
		final PaletteRoot root = new PaletteRoot();
		final PaletteGroup werkzeuge = new PaletteGroup("Werkzeuge");
		final SelectionToolEntry auswahl = new SelectionToolEntry();
		werkzeuge.add(auswahl);
		werkzeuge.add(new MarqueeToolEntry());
		root.add(werkzeuge);
		// The selection tool is the entry that is active when no other tool is chosen.
		root.setDefaultEntry(auswahl);
		final PaletteDrawer formen = new PaletteDrawer("Formen");
		// The two trailing nulls are the small and large icons, so the entries show text only.
		formen.add(new CreationToolEntry("Rechteck", "Ein Rechteck", new FormFactory(
				de.aldenor.buv.plugin.doeditor.model.RechteckForm.class) {
			@Override
			protected VisibleForm neu() {
				return DoeditorFactory.eINSTANCE.createRechteckForm();
			}
		}, null, null));
		formen.add(new CreationToolEntry("Ellipse", "Eine Ellipse", new FormFactory(
				de.aldenor.buv.plugin.doeditor.model.EllipseForm.class) {
			@Override
			protected VisibleForm neu() {
				return DoeditorFactory.eINSTANCE.createEllipseForm();
			}
		}, null, null));
		formen.add(new CreationToolEntry("Text", "Ein Text", new FormFactory(TextForm.class) {
			@Override
			protected VisibleForm neu() {
				final TextForm text = DoeditorFactory.eINSTANCE.createTextForm();
				text.setText("Text");
				return text;
			}
		}, null, null));
		formen.add(new CreationToolEntry("Linienzug", "Ein Linienzug", new FormFactory(PolylineForm.class) {
			@Override
			protected VisibleForm neu() {
				final PolylineForm linie = DoeditorFactory.eINSTANCE.createPolylineForm();
				// The three points (0,0), (40,0) and (40,20) form an L of two segments inside the
				// same 40 by 20 box that surface forms get.
				linie.setPoints(new PointList(new int[] { 0, 0, 40, 0, 40, 20 }));
				return linie;
			}
		}, null, null));
		root.add(formen);
		return root;
	}
}
