/*
 * Checks that ViewBenutzerEigenschaftenTest contributes its actions to the action bars. The view
 * is initialised on an IViewSite built from dynamic proxies and drawn on a plain Shell. Each proxy
 * answers only the calls named in its lambda and returns null for every other method.
 */
package de.aldenor.sba.plugin.benutzerverwaltung.benutzerEigenschaften;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IViewSite;
import org.junit.Test;

/**
 * Die Sicht zum Ausprobieren des Eigenschaften-Dialogs (auf einer Shell, ihre Seite als Attrappe): sie bietet in
 * Werkzeugleiste und Menü die Aktionen zum Öffnen und Anzeigen der Benutzereigenschaften an.
 */
public class BenutzerEigenschaftenSichtTest {

	@Test
	public void sichtBietetAktionenAn() throws Exception {
		final ToolBarManager leiste = new ToolBarManager();
		final MenuManager menu = new MenuManager();
		// The proxy hands back the real managers created above, so the test can read what the view
		// added to them.
		final IActionBars balken = (IActionBars) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IActionBars.class},
				(p, m, a) -> m.getName().equals("getToolBarManager") ? leiste
						: m.getName().equals("getMenuManager") ? menu : null);
		// getId returns the view's ID because the menu item ID asserted below is expected to start
		// with it.
		final IViewSite site = (IViewSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IViewSite.class},
				(p, m, a) -> m.getName().equals("getActionBars") ? balken : m.getName().equals("getId") ? ViewBenutzerEigenschaftenTest.ID : null);
		final Shell shell = new Shell(Display.getDefault());
		final ViewBenutzerEigenschaftenTest sicht = new ViewBenutzerEigenschaftenTest();
		// The calls follow the workbench order, init with the site first and createPartControl
		// afterwards.
		sicht.init(site);
		sicht.createPartControl(shell);

		final IContributionItem[] aktionen = leiste.getItems();
		// Exactly two tool bar items are expected, and their order matters: index 0 is the open
		// action and index 1 the show action.
		assertEquals(2, aktionen.length);
		assertEquals("Eigenschaften öffnen", ((ActionContributionItem) aktionen[0]).getAction().getText());
		assertEquals("Eigenschaften anzeigen", ((ActionContributionItem) aktionen[1]).getAction().getText());
		assertEquals(ViewBenutzerEigenschaftenTest.ID + ".openEigenschaften", menu.getItems()[0].getId());
		shell.dispose();
	}
}
