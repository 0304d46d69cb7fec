/*
 * Shows the parameters of one cause unit: an event-type selection and a nested algorithm panel
 * inside a "Parameter" group. The constructor builds the widgets and fills them once. update swaps
 * in a new ResultData and fills them again. Each fill creates the algorithm panel on first use and
 * updates it later, then marks the event types named in the data as selected.
 */
package de.aldenor.buv.plugin.ursacheneinheit.seitenstreifenfreigabeereigniszeit;

import de.aldenor.buv.plugin.ursacheneinheit.tools.AuswahlObjekte;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Parameter einer Ursacheneinheit "Seitenstreifenfreigabe nach Ereigniszeit": die Auswahl der
 * Ereignistypen und der Algorithmus mit dem Systemkalendereintrag.
 */
public class CompositeParameterGesamt extends Composite {

	/**
	 * Replaced by update; while it is null, updateData returns without touching any widget.
	 */
	private ResultData _resultDataAlg;

	private final List<String> _listeMoeglicherSystemKalenderEintraege;

	private final List<String> _listeMoeglicherEreignisTypen;

	private AuswahlObjekte _auswahlEreignisTypen;

	private Group _groupParameter;

	/**
	 * Stays null until a ResultData that is not null arrives, so getCompositeAlg can return null
	 * before then.
	 */
	private CompositeParameterAlgorithmus _compositeAlg;

	CompositeParameterGesamt(final Composite parent, final int style, final ResultData resultDataAlg,
			final List<String> listeMoeglicherEreignisTypen, final List<String> listeMoeglicherSystemKalenderEintraege) {
		super(parent, style);
		_resultDataAlg = resultDataAlg;
		_listeMoeglicherSystemKalenderEintraege = listeMoeglicherSystemKalenderEintraege;
		_listeMoeglicherEreignisTypen = listeMoeglicherEreignisTypen;
		initialize();
	}

	private void initialize() {
		final GridData gridData = new GridData(GridData.FILL_BOTH);
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData);
		_auswahlEreignisTypen = new AuswahlObjekte(this, "Ereignistypen");

		_groupParameter = new Group(this, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(new GridLayout(1, false));
		_groupParameter.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Must come after _groupParameter is created, because the algorithm panel is built as a
		// child of that group.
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
		if (_resultDataAlg == null) {
			return;
		}
		// A result without data gives null here; the panel then receives null and the selected
		// list stays empty.
		final Data data = _resultDataAlg.hasData() ? _resultDataAlg.getData() : null;
		if (_compositeAlg == null) {
			_compositeAlg = new CompositeParameterAlgorithmus(_groupParameter, SWT.NONE, _resultDataAlg, data, _listeMoeglicherSystemKalenderEintraege);
		} else {
			_compositeAlg.update(_resultDataAlg, data);
		}
		final List<String> angewaehlt = new ArrayList<String>();
		if (data != null) {
			final Data.ReferenceArray typen = data.getReferenceArray("EreignisTyp");
			for (int k = 0; k < typen.getLength(); k++) {
				final SystemObject so = typen.getReferenceValue(k).getSystemObject();
				// An empty reference still adds an entry, Tools._undefiniert, so each array
				// element yields one selected name.
				angewaehlt.add(so == null ? Tools._undefiniert : Tools.getName(so));
			}
		}
		_auswahlEreignisTypen.setAngewaehlteObjekte(_listeMoeglicherEreignisTypen, angewaehlt);
		// Lays out after filling so new or changed widgets get their size before the table
		// refresh.
		_compositeAlg.layout(true);
		_groupParameter.layout(true);
		_compositeAlg.getTvParameter().refresh();
	}

	/**
	 * @return der Algorithmus-Teil
	 */
	public CompositeParameterAlgorithmus getCompositeAlg() {
		return _compositeAlg;
	}

	/**
	 * @return die Liste der zugeordneten Ereignistypen
	 */
	public org.eclipse.swt.widgets.List getList2() {
		return _auswahlEreignisTypen.getZugeordneteObjekte();
	}
}
