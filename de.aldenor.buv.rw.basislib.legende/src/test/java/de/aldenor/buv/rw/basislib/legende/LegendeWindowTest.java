/*
 * Opens a LegendeWindow for a workbench part built from reflection proxies on a real shell, then
 * checks it through its widgets. One test gives a tree legend and checks the tree's items, the
 * window's position at the bottom-right corner of the part's control, and moving it to the top
 * right through the context menu. The other toggles the window twice through the
 * AktionLegendeUmschalten handler, using a legend that is neither tree nor custom. Each test reads
 * the static window cache by part, so the window is expected to be cached on open and removed on
 * close.
 */
package de.aldenor.buv.rw.basislib.legende;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.AktionLegendeUmschalten;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.ISources;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Das Legendenfenster eines Teils (auf einer Shell, der Teil als Attrappe seiner Seite): die Baumlegende, die Ecke, an
 * der das Fenster am Control des Teils steht, und das Umschalten über den Handler des Kommandos. Läuft unter X (Xvfb).
 */
public class LegendeWindowTest {

	private Shell _shell;

	private Composite _control;

	/**
	 * A fresh 900 by 700 shell per test, with the part's control filling it through the
	 * FillLayout, so the control has a real client area to align the legend against.
	 */
	@Before
	public void erzeuge() {
		_shell = new Shell(Display.getDefault());
		_shell.setLayout(new FillLayout());
		_control = new Composite(_shell, SWT.NONE);
		_shell.setBounds(50, 50, 900, 700);
		_shell.open();
	}

	@After
	public void schliesse() {
		_shell.dispose();
	}

	/** ein Teil, dessen Seite die Shell liefert und der die Legende als Adapter anbietet */
	private IWorkbenchPart teil(final ILegende legende) {
		// The page proxy has no answers, the site proxy returns the page from getPage, and the
		// part returns the site from getSite and the legend from getAdapter; all three return the
		// test shell from getShell.
		final IWorkbenchPage seite = attrappe(IWorkbenchPage.class, null);
		final IWorkbenchPartSite site = attrappe(IWorkbenchPartSite.class, seite);
		return attrappe(IWorkbenchPart.class, site, legende);
	}

	@SuppressWarnings("unchecked")
	private <T> T attrappe(Class<T> typ, final Object... antworten) {
		// hashCode and equals go by identity, so each proxy equals only itself; any other method,
		// and any adapter type other than ILegende, answers null.
		return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {typ}, (p, m, a) -> {
			switch(m.getName()) {
			case "hashCode":
				return System.identityHashCode(p);
			case "equals":
				return p == a[0];
			case "getShell":
				return _shell;
			case "getPage":
			case "getSite":
				return antworten[0];
			case "getAdapter":
				return a[0] == ILegende.class ? antworten[1] : null;
			default:
				return null;
			}
		});
	}

	/**
	 * Dispatches queued SWT events until none are left, so layout and positioning after open or a
	 * menu selection have run before the asserts; it returns at once if nothing is queued.
	 */
	private static void warte() {
		while(Display.getDefault().readAndDispatch()) {
		}
	}

	@Test
	public void baumLegendeInDerEckeDesTeils() {
		final LegendeBaustein rot = new LegendeBaustein(null, "Stau");
		final ILegendeBaustein gruppe = new ILegendeBaustein() {
			public String getText() {
				return "Verkehrslage";
			}

			public org.eclipse.swt.graphics.Image getIcon() {
				return null;
			}

			public List<ILegendeBaustein> getBausteine() {
				return Arrays.<ILegendeBaustein> asList(rot, new LegendeBaustein(null, "frei"));
			}
		};
		ITreeLegende legende = new ITreeLegende() {
			public List<ILegendeBaustein> getBausteine() {
				return Arrays.<ILegendeBaustein> asList(gruppe, new LegendeBaustein(null, "gestört"));
			}

			public Corner getDefaultCorner() {
				return Corner.BottomRight;
			}

			public Control getControl() {
				return _control;
			}
		};
		IWorkbenchPart teil = teil(legende);
		LegendeWindow fenster = new LegendeWindow(teil);
		fenster.open();
		warte();
		assertSame(fenster, LegendeWindow.getCachedLegendeWindowFor(teil));
		Shell legendeShell = fenster.getShell();
		assertEquals("Legende", legendeShell.getText());

		// der Baum zeigt die Bausteine, aufgeklappt
		Composite container = (Composite) legendeShell.getChildren()[0];
		// Relies on the window's nesting: the shell's first child is the container, whose first
		// child holds the tree as its first child.
		Tree baum = (Tree) ((Composite) container.getChildren()[0]).getChildren()[0];
		assertEquals(2, baum.getItemCount());
		TreeItem erstes = baum.getItem(0);
		assertEquals("Verkehrslage", erstes.getText());
		assertTrue(erstes.getExpanded());
		assertEquals("Stau", erstes.getItem(0).getText());
		assertEquals("frei", erstes.getItem(1).getText());
		assertEquals("gestört", baum.getItem(1).getText());
		// The plain entry has no child items because LegendeBaustein returns an empty list.
		assertEquals(0, baum.getItem(1).getItemCount());

		// die Ecke der Legende: unten rechts mit 25 Pixeln Abstand zum Rand des Controls
		Rectangle flaeche = _control.getClientArea();
		Point groesse = legendeShell.getSize();
		// Example: with a client area of 880 by 650 and a legend shell of 200 by 150, the expected
		// top-left point is (655, 475) in control coordinates, mapped to display coordinates.
		assertEquals(_control.toDisplay(flaeche.width - groesse.x - 25, flaeche.height - groesse.y - 25), legendeShell.getLocation());

		// das Kontextmenü setzt die Ecke: oben rechts
		MenuItem obenRechts = container.getMenu().getItem(1);
		assertEquals("Oben rechts", obenRechts.getText());
		// Fires the selection listeners directly with no event object, without showing the menu;
		// item 1 is the second entry, matching TopRight's position in Corner.
		obenRechts.notifyListeners(SWT.Selection, null);
		warte();
		assertEquals(ILegende.Corner.TopRight, fenster.getCorner());
		// At the top, the expected y is 0 with no 25-pixel margin, while x keeps the margin.
		assertEquals(_control.toDisplay(flaeche.width - groesse.x - 25, 0), legendeShell.getLocation());

		fenster.close();
		assertNull(LegendeWindow.getCachedLegendeWindowFor(teil));
	}

	/** eine Legende, die weder Baum noch eigene Darstellung ist, zeigt einen Hinweis oben links */
	@Test
	public void kommandoSchaltetLegendeUm() throws Exception {
		// A legend that is only an ILegende, with BottomRight as its default corner.
		IWorkbenchPart teil = teil(new ILegende() {
			public Corner getDefaultCorner() {
				return Corner.BottomRight;
			}

			public Control getControl() {
				return _control;
			}
		});
		// The handler finds the part through the event's evaluation context, where the part is
		// both the default variable and the active part.
		EvaluationContext kontext = new EvaluationContext(null, teil);
		kontext.addVariable(ISources.ACTIVE_PART_NAME, teil);
		ExecutionEvent ereignis = new ExecutionEvent(null, Collections.emptyMap(), null, kontext);
		AktionLegendeUmschalten handler = new AktionLegendeUmschalten();

		handler.execute(ereignis);
		warte();
		LegendeWindow fenster = LegendeWindow.getCachedLegendeWindowFor(teil);
		Composite container = (Composite) fenster.getShell().getChildren()[0];
		Label hinweis = (Label) container.getChildren()[1];
		assertEquals("Keine Legende vorhanden.", hinweis.getText());
		// Even with BottomRight as the default corner, the hint window is expected at the
		// control's origin.
		assertEquals(_control.toDisplay(0, 0), fenster.getShell().getLocation());

		// The second execute on the same part closes the window: it leaves the cache and its shell
		// is gone.
		handler.execute(ereignis);
		assertNull(LegendeWindow.getCachedLegendeWindowFor(teil));
		assertNull(fenster.getShell());
	}
}
