/*
 * Builds a small simulation data tree over objects from the DavStandIn and reads it through a tree
 * content provider. The spec mixes one measuring point with a plain string, one attribute group
 * and one aspect. The test checks labels, child counts and parent links from the parameter set
 * down to the system object.
 */
package de.aldenor.buv.plugin.sim.items;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Attributgruppe;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AtlDatenSpezifikationen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Der Baum der Simulationsdaten eines Parametersatzes über Objekten des DaV-Stand-ins: eine Eingangsdaten-Spezifikation
 * zeigt ihre Systemobjekte, Attributgruppen und Aspekte, Einträge, die kein Systemobjekt sind, fallen weg.
 */
public class SimulationsDatenBaumTest {

	private static DavStandIn _standIn;

	private static DefaultObjektFactory _factory;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		_factory = DefaultObjektFactory.getInstanz();
		// The test looks up model objects by pid through this factory, so the factory needs the
		// connection first.
		_factory.setDav(DaVVerbindung.getInstanz().getDaVVerbindung());
	}

	@AfterClass
	public static void beende() {
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void eingangsDatenSpezifikationImBaum() {
		final AtlDatenSpezifikationen spec = new AtlDatenSpezifikationen();
		spec.getObjekt().add(_factory.getModellobjekt("mq.a8.1"));
		// This string is not a system object. The later assertion that the Systemobjekte group has
		// exactly one child expects it to be dropped.
		spec.getObjekt().add("kein Systemobjekt");
		spec.getAttributGruppe().add((Attributgruppe) _factory.getModellobjekt("atg.verkehrsDatenKurzZeitMq"));
		spec.getAspekt().add((Aspekt) _factory.getModellobjekt("asp.analyse"));

		final ParameterSatzSimulationsdatenItem satz = new ParameterSatzSimulationsdatenItem("Parametersatz 1", null);
		// Child 0 of the parameter set is the input specifications group created in its
		// constructor; child 1 is the dynamic object types group.
		final EingangsDatenSpezifikationenItem specs = (EingangsDatenSpezifikationenItem) satz.getChildren()[0];
		// A freshly created specifications group has no children yet.
		assertFalse(specs.hasChildren());
		final EingangsDatenSpezifikationItem item = new EingangsDatenSpezifikationItem(spec, 0, specs);
		specs.addEingangsDatenSpezifikationItem(item);
		// Adding the same item a second time is expected to have no effect, since the provider
		// later reports one child.
		specs.addEingangsDatenSpezifikationItem(item);

		// The anonymous subclass only supplies inputChanged, which does nothing here.
		final AbstractSimPluginTreeProvider provider = new AbstractSimPluginTreeProvider() {
			@Override
			public void inputChanged(final org.eclipse.jface.viewers.Viewer viewer, final Object oldInput, final Object newInput) {
			}
		};
		provider.addRootelement(satz);
		assertEquals("Parametersatz 1", provider.getText(provider.getElements(null)[0]));
		assertEquals(1, provider.getChildren(specs).length);
		// The index 0 passed to the item's constructor is expected to show up as number 1 in its
		// label.
		assertEquals("Eingangsdaten-Spezifikation 1", provider.getText(item));
		final Object[] gruppen = provider.getChildren(item);
		assertArrayEquals(new String[] {"Systemobjekte", "Attributgruppen", "Aspekte"},
				new String[] {provider.getText(gruppen[0]), provider.getText(gruppen[1]), provider.getText(gruppen[2])});
		// The Systemobjekte group keeps only the measuring point; the string entry is gone.
		assertEquals(1, provider.getChildren(gruppen[0]).length);
		assertEquals("MQ A8 km 12,4", provider.getText(provider.getChildren(gruppen[0])[0]));
		// Three getParent steps climb from the group to the spec item, then to the specifications
		// group, then to the parameter set.
		assertEquals(satz, provider.getParent(provider.getParent(provider.getParent(gruppen[0]))));
		assertEquals("Dynamische Objekttypen", provider.getText(satz.getChildren()[1]));
	}
}
