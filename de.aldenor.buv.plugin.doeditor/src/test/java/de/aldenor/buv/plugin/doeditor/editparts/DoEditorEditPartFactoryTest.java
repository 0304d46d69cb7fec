/*
 * Builds a diagram model in memory and shows it in a ScrollingGraphicalViewer filled by
 * DoEditorEditPartFactory. It checks the edit part tree from the diagram through the type to the
 * shapes, the background colour of a rectangle figure with and without a colour gradient
 * decorator, and a create command with undo. A second test saves a type as XMI text and reads it
 * back through DoEditorUtil.konvertiere, including the case of an empty Daten object.
 */
package de.aldenor.buv.plugin.doeditor.editparts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import com.bitctrl.lib.eclipse.emf.eclipse.model.ELineAttributes;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipseFactory;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipsePackage;

import de.aldenor.buv.plugin.doeditor.figures.RechteckFormFigure;
import de.aldenor.buv.plugin.doeditor.model.BackgroundAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.DoEditorDiagramm;
import de.aldenor.buv.plugin.doeditor.model.DoeditorFactory;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.EllipseForm;
import de.aldenor.buv.plugin.doeditor.model.RechteckForm;
import de.aldenor.buv.plugin.doeditor.util.DoEditorUtil;
import de.aldenor.sys.funclib.bitctrl.modell.tmdarstellungsobjekteglobal.konfigurationsdaten.KdDarstellungsObjektTyp;

/**
 * Der Viewer des Darstellungsobjekt-Editors auf einer Shell, wie ihn der {@link DoEditorEditPartFactory} fuellt:
 * Diagramm, Typ und Formen, das Anlegen einer Form (Anforderung wie aus der Palette) und das Lesen eines gespeicherten Typs.
 */
public class DoEditorEditPartFactoryTest {
	private Shell shell;

	@BeforeClass
	public static void registrierePakete() {
		DoeditorPackage.eINSTANCE.eClass();
	}

	@After
	public void schliesse() {
		// gespeicherterTypWirdGelesen creates no shell, so the field can be null here.
		if (shell != null) {
			shell.dispose();
		}
	}

	private static EColor farbe(final RGB rgb) {
		// The EColor is created reflectively from its EClass literal and then given the RGB value.
		final EColor f = (EColor) EclipseFactory.eINSTANCE.create(EclipsePackage.Literals.ECOLOR);
		f.setRgb(rgb);
		return f;
	}

	/**
	 * Builds a rectangle at (10, 10, 50, 30) with a black foreground, a red background and default
	 * line attributes. The second test expects exactly these bounds after the XMI round trip.
	 */
	private static RechteckForm rechteck() {
		final RechteckForm r = DoeditorFactory.eINSTANCE.createRechteckForm();
		r.setBounds(new Rectangle(10, 10, 50, 30));
		r.setForegroundColor(farbe(new RGB(0, 0, 0)));
		r.setBackgroundColor(farbe(new RGB(255, 0, 0)));
		r.setLineAttributes((ELineAttributes) EclipseFactory.eINSTANCE.create(EclipsePackage.Literals.ELINE_ATTRIBUTES));
		return r;
	}

	@Test
	public void editorZeigtTypUndFormenUndLegtFormenAn() {
		final EditorDoTyp typ = DoeditorFactory.eINSTANCE.createEditorDoTyp();
		typ.setName("Pfeil");
		typ.setLocation(new Point(30, 30));
		typ.setSize(new Dimension(200, 150));
		final RechteckForm rechteck = rechteck();
		typ.getFormen().add(rechteck);
		final DoEditorDiagramm diagramm = DoeditorFactory.eINSTANCE.createDoEditorDiagramm();
		diagramm.setDoTyp(typ);

		shell = new Shell(Display.getDefault());
		final ScrollingGraphicalViewer viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		// The domain has no editor part, but it supplies the command stack used below for execute
		// and undo.
		viewer.setEditDomain(new DefaultEditDomain(null));
		viewer.setRootEditPart(new ScalableFreeformRootEditPart());
		viewer.setEditPartFactory(new DoEditorEditPartFactory());
		// Setting the contents makes the factory create the diagram part, and through the model
		// children, the type part and the shape parts.
		viewer.setContents(diagramm);

		final EditPart inhalt = viewer.getContents();
		assertTrue(inhalt instanceof DarstellungsObjektTypDiagrammEditPart);
		final EditorDoTypEditPart typPart = (EditorDoTypEditPart) inhalt.getChildren().get(0);
		// The type figure's bounds combine the location (30, 30) and the size (200, 150) set on
		// the model above.
		assertEquals(new Rectangle(30, 30, 200, 150), typPart.getFigure().getBounds());
		final GraphicalEditPart formPart = (GraphicalEditPart) typPart.getChildren().get(0);
		assertTrue(formPart instanceof RechteckEditPart);
		final RechteckFormFigure figur = (RechteckFormFigure) formPart.getFigure();
		// Red is the background that rechteck() set on the model.
		assertEquals(new RGB(255, 0, 0), figur.getBackgroundColor().getRGB());
		// ein Farbverlauf von Gruen nach Blau zeigt bei 0 % die Start-, bei 100 % die Endfarbe
		final BackgroundAttributeIntervalDecorator verlauf = DoeditorFactory.eINSTANCE.createBackgroundAttributeIntervalDecorator();
		verlauf.setStartColor(farbe(new RGB(0, 255, 0)));
		verlauf.setEndColor(farbe(new RGB(0, 0, 255)));
		// The figure's background colour is checked after each decorate call, once with the value
		// 0 and once with the value 100.
		figur.decorate(verlauf, new DecoratorDatenSatz(null, 0));
		assertEquals(new RGB(0, 255, 0), figur.getBackgroundColor().getRGB());
		figur.decorate(verlauf, new DecoratorDatenSatz(null, 100));
		assertEquals(new RGB(0, 0, 255), figur.getBackgroundColor().getRGB());

		// eine Ellipse aus der Palette wird an der gezogenen Stelle angelegt
		final CreateRequest anlegen = new CreateRequest();
		// Returns a new ellipse with colours and line attributes each time it is asked, the way a
		// palette entry would.
		anlegen.setFactory(new CreationFactory() {
			@Override
			public Object getNewObject() {
				final EllipseForm neu = DoeditorFactory.eINSTANCE.createEllipseForm();
				neu.setForegroundColor(farbe(new RGB(0, 0, 0)));
				neu.setBackgroundColor(farbe(new RGB(0, 0, 255)));
				neu.setLineAttributes((ELineAttributes) EclipseFactory.eINSTANCE.create(EclipsePackage.Literals.ELINE_ATTRIBUTES));
				return neu;
			}

			@Override
			public Object getObjectType() {
				return EllipseForm.class;
			}
		});
		// The creation point is given in viewer coordinates inside the type figure.
		anlegen.setLocation(new org.eclipse.draw2d.geometry.Point(70, 70));
		anlegen.setType(RequestConstants.REQ_CREATE);
		// The command is requested from the type part, since the type holds the shapes.
		final Command befehl = typPart.getCommand(anlegen);
		// Running it through the domain's command stack makes the creation undoable below.
		viewer.getEditDomain().getCommandStack().execute(befehl);
		// The ellipse is added after the rectangle, at index 1.
		assertEquals(2, typ.getFormen().size());
		final EllipseForm ellipse = (EllipseForm) typ.getFormen().get(1);
		// The new shape's container reference points to the type, and the type part shows a second
		// child.
		assertSame(typ, ellipse.getEditorDoTyp());
		assertEquals(2, typPart.getChildren().size());
		// Undo removes the ellipse from the list and also clears its container reference.
		viewer.getEditDomain().getCommandStack().undo();
		assertEquals(1, typ.getFormen().size());
		assertNull(ellipse.getEditorDoTyp());
	}

	@Test
	public void gespeicherterTypWirdGelesen() throws IOException {
		final EditorDoTyp typ = DoeditorFactory.eINSTANCE.createEditorDoTyp();
		typ.setName("Schild");
		typ.getFormen().add(rechteck());
		// The URI only names the resource; the content is saved to a byte stream, not a file.
		final Resource resource = new XMIResourceImpl(URI.createURI("t.xmi"));
		resource.getContents().add(typ);
		final ByteArrayOutputStream aus = new ByteArrayOutputStream();
		resource.save(aus, Collections.emptyMap());
		final KdDarstellungsObjektTyp.Daten datum = new KdDarstellungsObjektTyp.Daten();
		// Only the content string is set; konvertiere reads nothing else from the Daten object.
		datum.setInhalt(aus.toString(StandardCharsets.UTF_8));

		final EditorDoTyp gelesen = DoEditorUtil.konvertiere(datum);
		assertEquals("Schild", gelesen.getName());
		assertEquals(new Rectangle(10, 10, 50, 30), ((RechteckForm) gelesen.getFormen().get(0)).getBounds());
		// A fresh Daten object hits the early return in konvertiere, which returns null when the
		// content is null or empty.
		assertNull(DoEditorUtil.konvertiere(new KdDarstellungsObjektTyp.Daten()));
	}
}
