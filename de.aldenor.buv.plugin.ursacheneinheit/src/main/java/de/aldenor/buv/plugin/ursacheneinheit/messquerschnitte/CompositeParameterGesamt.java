/*
 * Builds a one-column SWT panel that, when its flag is set, holds an AuswahlObjekte selection
 * widget for Messquerschnitte. The constructor stores the data and the flag, then initialize()
 * builds the layout and fills the widget once. update() swaps in new ResultData and refills it.
 * Filling turns the ResultData into SystemObjects via Tools, maps them to names and hands those
 * names, with the full list of possible entries, to the widget.
 */
package de.aldenor.buv.plugin.ursacheneinheit.messquerschnitte;

import de.aldenor.buv.plugin.ursacheneinheit.tools.AuswahlObjekte;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Klasse zur Parameterauswahl
 * 
 *
 */
public class CompositeParameterGesamt extends Composite {

	private ResultData _resultDataMq;
	private List<String> _listeMoeglicherObjekte;
	private Composite _composite;
	private boolean _auswahlMQ;

	private AuswahlObjekte _auswahlObjekteMQ;

	/**
	 * Konstruktor der Klasse
	 * @param parent Elternfenster
	 * @param style Darstellungsstil
	 * @param resultDataMq  Daten Messquerschnitte
	 * @param listMoeglicheMessQuerschnitte  Liste Messquerschnitte
	 * @param auswahlMQ  Auswahl der Messquerschnitte anzeigen
	 */

	CompositeParameterGesamt(Composite parent, int style,
			ResultData resultDataMq, List<String> listMoeglicheMessQuerschnitte, boolean auswahlMQ) {
		super(parent, style);

		_resultDataMq = resultDataMq;


		_auswahlMQ = auswahlMQ;

		_listeMoeglicherObjekte = listMoeglicheMessQuerschnitte;

		// Must run after the fields are set, because initialize() ends in updateData(), which
		// reads _resultDataMq and _auswahlMQ.
		initialize();
	}

	private void initialize() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData1);
		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = GridData.FILL;

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData2);
		_composite.setLayout(gridLayout);

		// The selection widget exists only when the flag is true; otherwise _auswahlObjekteMQ
		// stays null.
		if (_auswahlMQ) {
			_auswahlObjekteMQ = new AuswahlObjekte(_composite,
					"Messquerschnitte");
		}

		// Does the first fill from the constructor's data; if that data is null, nothing is marked
		// until update() is called.
		updateData();

	}

	/**
	 * updatet Composite mit neuen Daten
	 * @param resultDataMq neue Daten Messquerschnitte
	 */
	public synchronized void update(ResultData resultDataMq) {
		_resultDataMq = resultDataMq;
		updateData();
	}

	private void updateData() {
		// Both conditions are needed: null data has nothing to evaluate, and a false flag means no
		// widget was created.
		if (_resultDataMq != null && _auswahlMQ) {
			updateDataMessQuerschnitt();
		}

	}

	private void updateDataMessQuerschnitt() {
		List<SystemObject> l = Tools.auswerteResultDataMQ(_resultDataMq);

		List<String> angewaehlteObjekte = new ArrayList<String>();
		for (SystemObject so : l) {
			angewaehlteObjekte.add(Tools.getName(so));
		}
		// Each refill passes the complete list of possible entries together with the currently
		// selected names.
		_auswahlObjekteMQ
				.setAngewaehlteObjekte(_listeMoeglicherObjekte, angewaehlteObjekte);
	}

	/**
	 * belegt Liste mit Daten der Messquerschnitte
	 * @return Liste mit Daten der Messquerschnitte
	 */
	public org.eclipse.swt.widgets.List getZugeordneteMQ() {
		// Requires the panel to have been built with the flag true, since the widget is created
		// only then.
		return _auswahlObjekteMQ.getZugeordneteObjekte();

	}

}
