package de.aldenor.buv.plugin.param.viewer;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.param.lib.Parameter;
import de.aldenor.puk.param.lib.ParameterClientException;
import de.aldenor.puk.param.lib.ParameterInfo;
import de.aldenor.puk.param.lib.ParameterManager;

import org.eclipse.swt.widgets.Composite;

/**
 * Viewer, der die Daten zweier Parameter derselben Attributgruppe vertauscht: die der beiden Quellen oder, bei einer
 * Quelle, die der Quelle und des einen angekreuzten Ziels.
 */
public class ParameterTauschenViewer extends AbstractParameterKopierenViewer {

	/**
	 * @param parent Parent-{@link Composite}
	 * @param viewId Kennung der Ansicht
	 * @param hilfeId Kennung der Hilfe der Ansicht
	 */
	public ParameterTauschenViewer(final Composite parent, final String viewId, final String hilfeId) {
		super(parent, viewId, hilfeId);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getAktionsText() {
		return "Tauschen";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean isAusfuehrbar(final Parameter[] quellen, final SystemObject[] ziele) {
		// Two sources with no targets must share an attribute group. One source with one target
		// needs no comparison, because the target's parameter is fetched under the source's group.
		return quellen.length == 2 && ziele.length == 0 && quellen[0].getAtg().equals(quellen[1].getAtg())
				|| quellen.length == 1 && ziele.length == 1;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void ausfuehren(final ParameterManager manager, final Parameter[] quellen, final SystemObject[] ziele)
			throws ParameterClientException {
		final Parameter erster = quellen[0];
		// With a single source, the partner is read from the target object under the first
		// source's attribute group.
		final Parameter zweiter = quellen.length == 2 ? quellen[1] : manager.getParameter(
				new ParameterInfo[] { new ParameterInfo(ziele[0], erster.getAtg()) })[0];
		// Both writes go in one call and both use the first source's group, which the check above
		// makes equal for two sources.
		manager.setParameter(new Parameter[] {
				new Parameter(new ParameterInfo(erster.getObjekt(), erster.getAtg()), zweiter.getDataWithTime()),
				new Parameter(new ParameterInfo(zweiter.getObjekt(), erster.getAtg()), erster.getDataWithTime()) });
	}
}
