/*
 * Wraps an algorithm parameter view in a "Parameter" group and keeps it in step with new result
 * data. The constructor builds the layout and then runs updateData. update stores a new result and
 * runs updateData again. updateData creates the inner composite from the first non-null result and
 * afterwards only hands it each new result.
 */
package de.aldenor.buv.plugin.ursacheneinheit.fahrstreifenzuweisung;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Parameter einer Ursacheneinheit "Fahrstreifenzuweisung": der Algorithmus mit der Auswahl der Messquerschnitte.
 */
public class CompositeParameterGesamt extends Composite {

	private ResultData _resultDataAlg;

	private final List<String> _listeMoeglicherMQ;

	private Group _groupParameter;

	private CompositeParameterAlgorithmus _compositeAlg;

	CompositeParameterGesamt(final Composite parent, final int style, final ResultData resultDataAlg,
			final List<String> listeMoeglicherMQ) {
		super(parent, style);
		_resultDataAlg = resultDataAlg;
		_listeMoeglicherMQ = listeMoeglicherMQ;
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
	 * Zeigt die Parameter des Algorithmus an; der Algorithmus-Teil wird beim ersten Mal erzeugt.
	 */
	private void updateData() {
		// A null result leaves the view unchanged; until a non-null result arrives, _compositeAlg
		// stays null.
		if (_resultDataAlg == null) {
			return;
		}
		// A result without data is still passed on, with null as its data.
		final Data data = _resultDataAlg.hasData() ? _resultDataAlg.getData() : null;
		// The inner composite is built exactly once, so later results never add a second one to
		// the group.
		if (_compositeAlg == null) {
			_compositeAlg = new CompositeParameterAlgorithmus(_groupParameter, SWT.NONE, _resultDataAlg, data, _listeMoeglicherMQ);
		} else {
			_compositeAlg.update(_resultDataAlg, data);
		}
		_compositeAlg.layout(true);
		_groupParameter.layout(true);
		_compositeAlg.getTvParameter().refresh();
	}

	/**
	 * @return der Algorithmus-Teil
	 */
	public CompositeParameterAlgorithmus[] getCompositeAlg() {
		// Holds one element, which is null until a non-null result has been shown.
		return new CompositeParameterAlgorithmus[] {_compositeAlg};
	}
}
