/*
 * Shows the algorithm parameters of one result as CompositeParameterAlgorithmus panels inside a
 * "Parameter" group, one panel per element of the "Sensor" array and at least one. The constructor
 * builds the group and calls updateData; update swaps in a new result and runs the same path.
 * Existing panels are reused by position, missing ones are created and surplus ones are disposed
 * from the end. getCompositeAlg returns a new array of the current panels.
 */
package de.aldenor.buv.plugin.ursacheneinheit.glaettewarnung;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Parameter einer Ursacheneinheit "Glättewarnung": der Algorithmus mit dem Sensor und den auszuwertenden
 * Fahrbahnzuständen.
 */
public class CompositeParameterGesamt extends Composite {

	private ResultData _resultDataAlg;

	private final List<String> _listeMoeglicherUFD;

	private Group _groupParameter;

	private final List<CompositeParameterAlgorithmus> _compositeAlg = new ArrayList<>();

	CompositeParameterGesamt(final Composite parent, final int style, final ResultData resultDataAlg,
			final List<String> listeMoeglicherUFD) {
		super(parent, style);
		_resultDataAlg = resultDataAlg;
		_listeMoeglicherUFD = listeMoeglicherUFD;
		initialize();
	}

	private void initialize() {
		final GridData gridData = new GridData(GridData.FILL_BOTH);
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData);

		_groupParameter = new Group(this, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(new GridLayout(1, false));
		_groupParameter.setLayoutData(new GridData(GridData.FILL_BOTH));
		updateData();
	}

	/**
	 * Übernimmt neue Parameter des Algorithmus.
	 * 
	 * @param resultDataAlg die Parameter
	 */
	public synchronized void update(final ResultData resultDataAlg) {
		_resultDataAlg = resultDataAlg;
		updateData();
	}

	/**
	 * Zeigt die Parameter des Algorithmus an: ein Algorithmus-Teil je Eintrag der Liste "Sensor", mindestens einer.
	 */
	private void updateData() {
		// Without a result nothing is built or removed, so a null result at construction leaves
		// the group empty.
		if (_resultDataAlg == null) {
			return;
		}
		final Data.Array sensoren = _resultDataAlg.hasData() ? _resultDataAlg.getData().getArray("Sensor") : null;
		final int anzahl = sensoren == null ? 0 : sensoren.getLength();
		// Math.max keeps one panel even with no data or an empty array; that panel is passed null
		// data.
		for (int i = 0; i < Math.max(anzahl, 1); i++) {
			final Data data = i < anzahl ? sensoren.getItem(i) : null;
			if (i < _compositeAlg.size()) {
				_compositeAlg.get(i).update(_resultDataAlg, data);
			} else {
				_compositeAlg.add(new CompositeParameterAlgorithmus(_groupParameter, SWT.NONE, _resultDataAlg, data, _listeMoeglicherUFD));
			}
			_compositeAlg.get(i).layout(true);
			_compositeAlg.get(i).getTvParameter().refresh();
		}
		// Example: three panels from an earlier update and a new array of one element; panel 0 is
		// updated, then panels 2 and 1 are disposed.
		while (_compositeAlg.size() > Math.max(anzahl, 1)) {
			_compositeAlg.remove(_compositeAlg.size() - 1).dispose();
		}
		_groupParameter.layout(true);
	}

	/**
	 * @return der Algorithmus-Teil
	 */
	public CompositeParameterAlgorithmus[] getCompositeAlg() {
		return _compositeAlg.toArray(new CompositeParameterAlgorithmus[0]);
	}
}
