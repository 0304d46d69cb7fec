/*
 * Turns one AtlDatenSpezifikationen into a fixed subtree at construction time, made of three group
 * nodes that each have this item as parent: system objects, attribute groups and aspects, each
 * filled with leaf items for the matching entries of the specification. getChildren then returns
 * this array, hasChildren reports true unconditionally, and removeChild does nothing, so the three
 * groups stay in place. The label numbers the specification from the index passed in by the
 * creator.
 */
package de.aldenor.buv.plugin.sim.items;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Attributgruppe;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AtlDatenSpezifikationen;

import org.eclipse.swt.graphics.Image;

/**
 * Tree Item, welches eine Eingangsdaten-Spezifikation mit ihren Systemobjekten,
 * Attributgruppen und Aspekten darstellt.
 */
public class EingangsDatenSpezifikationItem implements ISimulationsDatenItem {

	private final ISimulationsDatenItem parent;
	private final AtlDatenSpezifikationen dsps;
	/**
	 * Always length three: slot 0 holds the system objects, slot 1 the attribute groups and slot 2
	 * the aspects, in the order the constructor fills them.
	 */
	private final ISimulationsDatenItem[] children;
	/**
	 * Position of this specification as supplied by the caller; only getName and getIndex read it.
	 */
	private final int index;

	/**
	 * Chooses the numbering in getName; at its default of false the label counts from one.
	 */
	private boolean technical;

	/**
	 * Standardkonstruktor der Klasse.
	 */
	public EingangsDatenSpezifikationItem(final AtlDatenSpezifikationen pdPs, final int index, final ISimulationsDatenItem parent) {
		this.children = new ISimulationsDatenItem[3];
		this.dsps = pdPs;
		this.index = index;
		this.parent = parent;

		// Entries of getObjekt are wrapped only if they are SystemObjekt instances; any other
		// entry is skipped.
		final SystemObjekteItem sois = new SystemObjekteItem(this);
		for (final Object o : pdPs.getObjekt()) {
			if (o instanceof SystemObjekt) {
				sois.getSystemObjekte().add(new SystemObjektItem((SystemObjekt)o, sois));
			}
		}
		children[0] = sois;

		final AttributGruppenItem atgsi = new AttributGruppenItem(this);
		for (final Attributgruppe attributGruppe : pdPs.getAttributGruppe()) {
			// Items go straight into the live list, bypassing the contains check in
			// addAttributgruppeItem, so a group listed twice yields two nodes.
			atgsi.getAttributGruppen().add(new AttributgruppeItem(attributGruppe, atgsi));
		}
		children[1] = atgsi;

		final AspekteItem aspis = new AspekteItem(this);
		for (final Aspekt aspekt : pdPs.getAspekt()) {
			// Like the attribute groups, aspects are added to the live list without a duplicate
			// check.
			aspis.getAspektItems().add(new AspektItem(aspekt, aspis));
		}
		children[2] = aspis;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#canBeDeleted()
	 */
	@Override
	public boolean canBeDeleted() {
		return true;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#canHaveChildren()
	 */
	@Override
	public boolean canHaveChildren() {
		return true;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#hasChildren()
	 */
	@Override
	public boolean hasChildren() {
		return true;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#removeChild(de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem)
	 */
	@Override
	public void removeChild(final ISimulationsDatenItem item) {
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getChildren()
	 */
	@Override
	public ISimulationsDatenItem[] getChildren() {
		// Returns the internal array itself, not a copy.
		return children;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getImage()
	 */
	@Override
	public Image getImage() {
		return null;
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getName()
	 */
	@Override
	public String getName() {
		// Example: index 2 gives "Eingangsdaten-Spezifikation 3" while technical is false and
		// "Eingangsdaten-Spezifikation 2" when it is true.
		return "Eingangsdaten-Spezifikation " + (technical ? index : (index+1));
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.sim.items.ISimulationsDatenItem#getParent()
	 */
	@Override
	public ISimulationsDatenItem getParent() {
		return parent;
	}

	public AtlDatenSpezifikationen getDatenSpezifikatioen() {
		return dsps;
	}

	public int getIndex() {
		return index;
	}

}
