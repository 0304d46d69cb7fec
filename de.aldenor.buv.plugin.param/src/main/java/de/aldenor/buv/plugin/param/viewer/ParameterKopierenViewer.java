package de.aldenor.buv.plugin.param.viewer;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.param.lib.Parameter;
import de.aldenor.puk.param.lib.ParameterClientException;
import de.aldenor.puk.param.lib.ParameterInfo;
import de.aldenor.puk.param.lib.ParameterManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * Viewer, der die Daten der Quellparameter als Vorgabe an die angekreuzten Ziele gibt.
 */
public class ParameterKopierenViewer extends AbstractParameterKopierenViewer {

	/**
	 * @param parent Parent-{@link Composite}
	 * @param viewId Kennung der Ansicht
	 * @param hilfeId Kennung der Hilfe der Ansicht
	 */
	public ParameterKopierenViewer(final Composite parent, final String viewId, final String hilfeId) {
		super(parent, viewId, hilfeId);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getAktionsText() {
		return "Kopieren";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void ausfuehren(final ParameterManager manager, final Parameter[] quellen, final SystemObject[] ziele)
			throws ParameterClientException {
		final List<Parameter> neu = new ArrayList<>();
		for (final Parameter quelle : quellen) {
			for (final SystemObject ziel : ziele) {
				// A target gets a source's data only if its type carries that source's attribute
				// group. Other pairs are skipped without notice.
				if (ziel.getType().getAttributeGroups().contains(quelle.getAtg())) {
					neu.add(new Parameter(new ParameterInfo(ziel, quelle.getAtg()), quelle.getDataWithTime()));
				}
			}
		}
		// Every source is paired with every target, so 2 sources and 3 targets give up to 6
		// parameters, written in one call. With no matching pair the array is empty.
		manager.setParameter(neu.toArray(new Parameter[neu.size()]));
	}
}
