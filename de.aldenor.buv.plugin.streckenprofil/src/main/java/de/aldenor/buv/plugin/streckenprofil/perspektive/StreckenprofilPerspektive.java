/*
 * Supplies an Eclipse perspective factory whose createInitialLayout adds nothing to the page
 * layout it receives.
 */
package de.aldenor.buv.plugin.streckenprofil.perspektive;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class StreckenprofilPerspektive
implements IPerspectiveFactory {

	@Override
	public void createInitialLayout(
		final IPageLayout layout) {
	}

}
