/*
 * Labels the rows of the route-chain tree in three columns: the name, the distance covered up to
 * the entry, and the entry's length. Both distances are divided by 1000 and shown with three
 * decimals. The plain text label reuses the name column, so both views show the same name.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Named;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZugEintrag;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Beschriftung des Baums eines Streckenzugs: Name, Streckenkilometer (Weg bis zum Eintrag) und
 * Länge des Eintrags in Kilometern.
 */
public class StreckenZugTreeLabelProvider extends LabelProvider implements ITableLabelProvider {

	private static final DecimalFormat KM = new DecimalFormat("0.000");

	@Override
	public Image getColumnImage(final Object element, final int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(final Object element, final int columnIndex) {
		switch(columnIndex) {
			case 0:
				return element instanceof Named ? ((Named) element).getName() : String.valueOf(element);
			case 1:
				// For example, a distance of 12000 gives "12.000", written with the default
				// locale's decimal separator.
				return element instanceof StreckenZugEintrag ? KM.format(((StreckenZugEintrag) element).getWegBisher() / 1000) : "";
			default:
				// Every column index above 1 shows the length, and entries with no known length
				// stay blank instead of failing when the null value is unboxed.
				if(element instanceof StreckenZugEintrag && ((StreckenZugEintrag) element).getLaenge() != null) {
					return KM.format(((StreckenZugEintrag) element).getLaenge() / 1000);
				}
				return "";
		}
	}

	@Override
	public String getText(final Object element) {
		return getColumnText(element, 0);
	}
}
