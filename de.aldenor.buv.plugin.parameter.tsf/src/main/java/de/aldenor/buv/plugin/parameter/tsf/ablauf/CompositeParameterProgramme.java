/*
 * Builds a tab folder with one tab per program in the record's "Programme" array, always at least
 * one. Each tab holds a CompositeParameterStufen that receives the whole record together with its
 * program index. setResultData later passes new records to those same stage composites. The tab
 * count is set only in the constructor and is not changed when a new record arrives.
 */
package de.aldenor.buv.plugin.parameter.tsf.ablauf;

import de.aldenor.dav.daf.main.ResultData;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IViewSite;

/**
 * Ablauf eines TSF-Abschnitts: je Programm des Datensatzes (mindestens eines) ein Reiter mit seinen Stufen
 * ({@link CompositeParameterStufen}).
 */
public class CompositeParameterProgramme extends Composite {

	private final CTabFolder _tabFolder;

	private final CompositeParameterStufen[] _compositeParameterStufen;

	private ResultData _resultData;

	/**
	 * Konstruktor.
	 */
	public CompositeParameterProgramme(final IViewSite viewSite, final Composite parent, final int style,
			final ResultData resultData) {
		super(parent, style);
		_resultData = resultData;
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		_tabFolder = new CTabFolder(this, SWT.NONE);
		_tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// A null record, or one without data, gives one tab. Otherwise a Programme length of 0
		// gives max(1, 0) = 1 tab, and a length of 3 gives tabs "Programm 1" to "Programm 3".
		int anzahl = 1;
		if (resultData != null && resultData.hasData()) {
			anzahl = Math.max(1, resultData.getData().getArray("Programme").getLength());
		}
		_compositeParameterStufen = new CompositeParameterStufen[anzahl];
		for (int i = 0; i < anzahl; i++) {
			final CTabItem item = new CTabItem(_tabFolder, SWT.NONE);
			item.setText("Programm " + (i + 1));
			final Composite c = new Composite(_tabFolder, SWT.NONE);
			c.setLayout(new GridLayout());
			item.setControl(c);
			// Index i is zero-based, while the tab label uses i + 1.
			_compositeParameterStufen[i] = new CompositeParameterStufen(viewSite, c, SWT.NONE, resultData, i);
		}
		_tabFolder.setSelection(0);
	}

	public CompositeParameterStufen[] getCompositeParameterStufen() {
		return _compositeParameterStufen;
	}

	public CTabFolder getTabFolder() {
		return _tabFolder;
	}

	public ResultData getResultData() {
		return _resultData;
	}

	/**
	 * Reicht den Datensatz an die Stufen aller Programme weiter.
	 */
	public void setResultData(final ResultData resultData) {
		_resultData = resultData;
		// Walks the array built in the constructor, so only the tabs created there see the new
		// record.
		for (final CompositeParameterStufen stufen : _compositeParameterStufen) {
			stufen.setResultData(resultData);
		}
	}
}
