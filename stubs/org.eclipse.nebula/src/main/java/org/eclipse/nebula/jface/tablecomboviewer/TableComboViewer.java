/* Stand-in for Eclipse Nebula (org.eclipse.nebula.*, stubs/): Maven Central does not serve it. */
package org.eclipse.nebula.jface.tablecomboviewer;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.nebula.widgets.tablecombo.TableCombo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/** TableViewer auf der Liste eines TableCombo; sein Control (fuer Layout, Aktivierung) ist das TableCombo. */
public class TableComboViewer extends TableViewer {
	private TableCombo tableCombo;

	public TableComboViewer(Composite parent) {
		this(new TableCombo(parent, SWT.BORDER));
	}

	public TableComboViewer(TableCombo tableCombo) {
		super(tableCombo.getTable());
		this.tableCombo = tableCombo;
	}

	public TableCombo getTableCombo() {
		return tableCombo;
	}

	@Override
	public Control getControl() {
		return tableCombo == null ? super.getControl() : tableCombo;
	}

	@Override
	protected void setSelectionToWidget(@SuppressWarnings("rawtypes") List list, boolean reveal) {
		super.setSelectionToWidget(list, reveal);
		tableCombo.zeigeAuswahl();
	}

	@Override
	protected void internalRefresh(Object element, boolean updateLabels) {
		super.internalRefresh(element, updateLabels);
		tableCombo.zeigeAuswahl();
	}
}
