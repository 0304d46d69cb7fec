/*
 * Adds a single attribute-type section, built from the page's KB handler and toolkit on the given
 * parent, to the details page for attribute types.
 */
package de.aldenor.buv.plugin.konfigeditor.editors;

import de.aldenor.buv.plugin.konfigeditor.editors.sektionen.AttributTypSektion;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Details-Tab für Attributtypen.
 */
public class AttributTypDetailsSeite extends AbstractSystemObjektDetailsSeite
{

	private AttributTypSektion attributTypSektion;

	/**
	 * Erzeugt eine neue Details-Seite
	 */
	public AttributTypDetailsSeite(final FormToolkit toolkit)
	{
		super(toolkit);
	}

	@Override
	protected Collection<? extends AbstractSystemObjektDatenSektion> erzeugeZusaetzlicheSektionen(
			final Composite parent)
	{
		attributTypSektion = new AttributTypSektion(getKbHandler(), parent, getToolkit());

		// The list returned by Collections.singletonList cannot be modified by the caller.
		return Collections.singletonList(attributTypSektion);
	}
}
