/*
 * Supplies the extra sections of the details page for attribute groups: an attribute-set section
 * and an aspect section, both created on the given parent from the page's KB handler and toolkit.
 * They are returned in that order for the base page to use and are also kept in fields.
 */
package de.aldenor.buv.plugin.konfigeditor.editors;

import de.aldenor.buv.plugin.konfigeditor.editors.sektionen.AtgAspektSektion;
import de.aldenor.buv.plugin.konfigeditor.editors.sektionen.AttributSetSektion;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Detailtab für Template-Attributgruppen.
 */
public class AttributGroupDetailsSeite extends AbstractSystemObjektDetailsSeite
{

	private AttributSetSektion attributSetSektion;
	private AtgAspektSektion attributGroupSektion;

	/**
	 * Erzeugt eine neue Details-Seite
	 */
	public AttributGroupDetailsSeite(final FormToolkit toolkit)
	{
		super(toolkit);
	}

	@Override
	protected Collection<? extends AbstractSystemObjektDatenSektion> erzeugeZusaetzlicheSektionen(
			final Composite parent)
	{
		attributSetSektion = new AttributSetSektion(getKbHandler(), parent, getToolkit());
		attributGroupSektion = new AtgAspektSektion(getKbHandler(), parent, getToolkit());

		final Collection<AbstractSystemObjektDatenSektion> sektionen = new ArrayList<>();

		sektionen.add(attributSetSektion);
		sektionen.add(attributGroupSektion);

		return sektionen;
	}
}
