/*
 * Adds a single attribute-set section, built from the page's KB handler and toolkit on the given
 * parent, to the details page for attribute lists.
 */
package de.aldenor.buv.plugin.konfigeditor.editors;

import de.aldenor.buv.plugin.konfigeditor.editors.sektionen.AttributSetSektion;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Details-Tab für Attributlisten.
 */
public class AttributListeDetailsSeite extends AbstractSystemObjektDetailsSeite
{

	private AttributSetSektion attributListeSektion;

	/**
	 * Erzeugt eine neue Details-Seite
	 */
	public AttributListeDetailsSeite(final FormToolkit toolkit)
	{
		super(toolkit);
	}

	@Override
	protected Collection<? extends AbstractSystemObjektDatenSektion> erzeugeZusaetzlicheSektionen(
			Composite parent)
	{
		attributListeSektion = new AttributSetSektion(getKbHandler(), parent, getToolkit());
		// The list returned by Collections.singletonList cannot be modified by the caller.
		return Collections.singletonList(attributListeSektion);
	}
}
