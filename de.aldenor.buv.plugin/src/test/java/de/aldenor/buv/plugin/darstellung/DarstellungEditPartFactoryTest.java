/*
 * Builds a small display model and shows it in a GEF viewer on an SWT shell: a configured type
 * made from a proxy extension element, one text object on one layer, and a view of the stylised
 * display. The viewer gets its edit parts from DarstellungEditPartFactory. The test then checks
 * the edit-part tree, the label text and layout constraint of the figure, and that moving the
 * model afterwards moves the figure. The packages are initialised once before the tests, and the
 * shell is disposed after each test.
 */
package de.aldenor.buv.plugin.darstellung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import de.aldenor.buv.plugin.darstellung.editparts.AnsichtEditPart;
import de.aldenor.buv.plugin.darstellung.editparts.DarstellungEditPartFactory;
import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.Darstellung;
import de.aldenor.buv.plugin.darstellung.model.DarstellungFactory;
import de.aldenor.buv.plugin.darstellung.model.DarstellungPackage;
import de.aldenor.buv.plugin.darstellung.model.Ebene;
import de.aldenor.buv.plugin.darstellung.model.StilisierteDarstellung;
import de.aldenor.buv.plugin.dobj.editparts.DoModelEditPart;
import de.aldenor.buv.plugin.dobj.internal.DarstellungExtensionPoint;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.dobj.model.DoText;
import de.aldenor.buv.plugin.dobj.model.DobjFactory;
import de.aldenor.buv.plugin.dobj.model.DobjPackage;

/**
 * Eine Ansicht in einem GEF-Viewer auf einer Shell, wie sie die Anlagendarstellung zeigt: die Edit-Parts kommen aus
 * der {@link DarstellungEditPartFactory}, die Objekte aus ihrem konfigurierten Darstellungsobjekttyp.
 */
public class DarstellungEditPartFactoryTest {
	private Shell shell;

	/** Edit-Part der Texte im Test, wie ihn ein Plug-in am Erweiterungspunkt als Controller nennt. */
	public static class TextEditPart extends DoModelEditPart<DoText, Label> {
		@Override
		protected Label createFigure() {
			return new Label(getModel().getText());
		}
	}

	/** ein Element des Erweiterungspunkts, das Texte des Pakets dobj mit {@link TextEditPart} zeigt */
	private static IConfigurationElement element() {
		// A dynamic proxy implements the element: getAttribute answers by attribute name (id
		// "text", name "Text", the dobj namespace URI as package, "DoText" as model class),
		// createExecutableExtension returns a fresh TextEditPart, and every other call or
		// attribute yields null.
		return (IConfigurationElement) Proxy.newProxyInstance(DarstellungEditPartFactoryTest.class.getClassLoader(),
				new Class<?>[] { IConfigurationElement.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "getAttribute":
						switch ((String) a[0]) {
						case DarstellungExtensionPoint.ATT_ID:
							return "text";
						case DarstellungExtensionPoint.ATT_NAME:
							return "Text";
						case DarstellungExtensionPoint.ATT_PACKAGE:
							return DobjPackage.eNS_URI;
						case DarstellungExtensionPoint.ATT_MODEL:
							return "DoText";
						default:
							return null;
						}
					case "createExecutableExtension":
						return new TextEditPart();
					default:
						return null;
					}
				});
	}

	/** Ausserhalb von OSGi registriert niemand die Pakete: wie in EMF ohne Plattform initialisieren. */
	@BeforeClass
	public static void registrierePakete() {
		// Reading eINSTANCE initialises each generated package and registers it in EMF's global
		// package registry under its namespace URI; eClass() only forces that access.
		DobjPackage.eINSTANCE.eClass();
		DarstellungPackage.eINSTANCE.eClass();
	}

	@After
	public void schliesse() {
		// The shell is null when a test failed before creating it.
		if (shell != null) {
			shell.dispose();
		}
	}

	@Test
	public void ansichtZeigtDieObjekteDerEbenen() {
		final ConfiguratedDoTyp typ = DobjFactory.eINSTANCE.createConfiguratedDoTyp();
		// The type takes its id and name from the element's attributes, as the two assertions
		// check.
		typ.setConfigurationElement(element());
		assertEquals("text", typ.getId());
		assertEquals("Text", typ.getName());
		// The test relies on the type building a DoText from the package and model attributes and
		// linking it back to the type.
		final DoText text = (DoText) typ.createModel();
		assertSame(typ, text.getDoTyp());
		text.setText("A8 Ost");
		text.setLocation(new Point(40, 30));

		final StilisierteDarstellung darstellung = DarstellungFactory.eINSTANCE.createStilisierteDarstellung();
		darstellung.getDoTypen().add(typ);
		final Ebene ebene = DarstellungFactory.eINSTANCE.createEbene();
		darstellung.getEbenen().add(ebene);
		ebene.getDoObjekte().add(text);
		final Ansicht ansicht = DarstellungFactory.eINSTANCE.createAnsicht();
		ansicht.setDarstellung(darstellung);

		shell = new Shell(Display.getDefault());
		final ScrollingGraphicalViewer viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		viewer.setRootEditPart(new ScalableFreeformRootEditPart());
		// The factory is set before setContents because GEF builds the contents edit part, and
		// through it its children, with the viewer's factory during that call.
		viewer.setEditPartFactory(new DarstellungEditPartFactory());
		viewer.setContents(ansicht);

		final AnsichtEditPart contents = (AnsichtEditPart) viewer.getContents();
		// The Ansicht edit part is expected to publish its Darstellung as a viewer property whose
		// key is the class name string.
		assertSame(darstellung, viewer.getProperty(Darstellung.class.toString()));
		assertTrue(contents.getFigure() instanceof FreeformLayer);
		assertEquals(1, contents.getChildren().size());
		final GraphicalEditPart kind = (GraphicalEditPart) contents.getChildren().get(0);
		assertTrue(kind instanceof TextEditPart);
		final IFigure figur = kind.getFigure();
		assertEquals("A8 Ost", ((Label) figur).getText());
		// A width and height of -1 tell the draw2d XY layout to use the figure's preferred size,
		// so only the location (40, 30) comes from the model.
		assertEquals(new org.eclipse.draw2d.geometry.Rectangle(40, 30, -1, -1),
				contents.getFigure().getLayoutManager().getConstraint(figur));

		// eine Aenderung des Modells verschiebt die Figur
		text.setLocation(new Point(70, 10));
		// Nothing refreshes the viewer or sets its contents again before this check, so the new
		// constraint can only come from the edit part reacting to the model's change notification.
		assertEquals(new Point(70, 10),
				((org.eclipse.draw2d.geometry.Rectangle) contents.getFigure().getLayoutManager().getConstraint(figur))
						.getLocation());
		// The child edit part holds the very same model object, not a copy.
		final DoModel modell = (DoModel) kind.getModel();
		assertSame(text, modell);
	}
}
