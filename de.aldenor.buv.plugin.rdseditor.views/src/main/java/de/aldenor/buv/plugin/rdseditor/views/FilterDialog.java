/*
 * Dialog that edits an RdsMeldungenFilter through check boxes: one for the validity flag and one
 * per known status, state and source value, each value kind in its own group. Every FilterButton
 * wraps an SWT check button, takes its start selection from the filter and writes it back in
 * speichereSelektion. The filter changes only in okPressed, which calls speichereSelektion on
 * every collected button; Cancel leaves it untouched. After each click aktualisiereEnablement
 * disables the single remaining checked box of a group, so no status, state or source group can be
 * cleared completely.
 */
package de.aldenor.buv.plugin.rdseditor.views;

import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsQuelle;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsZustand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

public class FilterDialog extends TrayDialog {

	/**
	 * Buttons of the status, state and source groups and the validity check box.
	 * aktualisiereEnablement reads them and
	 * okPressed writes them into the filter.
	 */
	private final List<FilterButton> filterCheckboxes = new ArrayList<>();

	/**
	 * Inner classes rather than static ones, so that the button subclasses can reach the dialog's
	 * filter.
	 */
	private class QuelleButton extends FilterButton {

		private final AttRdsQuelle quelle;

		public QuelleButton(Composite parent, AttRdsQuelle quelle) {
			super(parent, quelle.toString(), filter.isQuelle(quelle));
			this.quelle = quelle;
		}

		@Override
		public void speichereSelektion() {
			// Adding to the set has no effect if the value is already present, and removal runs
			// only when the value is present.
			if(getSelection()){
				filter.addQuelle(quelle);
			}
			else if(filter.isQuelle(quelle)){
				filter.removeQuelle(quelle);
			}
		}
	}

	private class StatusButton extends FilterButton {

		private final AttRdsStatus status;

		public StatusButton(Composite parent, AttRdsStatus status) {
			super(parent, status.toString(), filter.isStatus(status));
			this.status = status;
		}

		@Override
		public void speichereSelektion() {
			if(getSelection()){
				filter.addStatus(status);
			}
			else if(filter.isStatus(status)){
				filter.removeStatus(status);
			}
		}
	}

	private class ZustandButton extends FilterButton {
		
		private final AttRdsZustand zustand;

		public ZustandButton(Composite parent, AttRdsZustand zustand) {
			super(parent, zustand.toString(), filter.isZustand(zustand));
			this.zustand = zustand;
		}


		@Override
		public void speichereSelektion() {
			if(getSelection()){
				filter.addZustand(zustand);
			}
			else if(filter.isZustand(zustand)){
				filter.removeZustand(zustand);
			}
		}	
	}

	/**
	 * Each button registers the shared listener, so every click on any box re-runs
	 * aktualisiereEnablement.
	 */
	private abstract class FilterButton {

		private final Button button;
		
		public FilterButton(Composite parent, String text, boolean selection){
			button = new Button(parent, SWT.CHECK);
			button.setText(text);
			button.setSelection(selection);
			button.addSelectionListener(aktualisiereEnablementSelectionListener);
		}
		
		/**
		 * Schreibt den Button-Zustand unmittelbar
		 * in den Filter.
		 */
		public abstract void speichereSelektion();

		protected boolean getSelection(){
			return button.getSelection();
		}
		
		public void  setEnabled(boolean enabled){
			button.setEnabled(enabled);
		}
	}
	
	/**
	 * Width hint in pixels for each of the three groups.
	 */
	private final static int WIDTH = 275;

	private final RdsMeldungenFilter filter;
	
	private final SelectionListener aktualisiereEnablementSelectionListener = new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent e) {
			aktualisiereEnablement();
		}
	};

	/**
	 * Erzeugt einen neuen {@link FilterDialog}.
	 * 
	 * @param shell Eine Übergeordnete Shell
	 * @param filter Der zu benutzende Filter
	 */
	public FilterDialog(final Shell shell, final RdsMeldungenFilter filter) {
		super(shell);

		this.filter  = filter;
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite composite = (Composite) super.createDialogArea(parent);


		//"nur aktuell gültige" Checkbox
		filterCheckboxes.add(new FilterButton(composite, 
				"nur aktuell gültige (Ablaufzeit liegt in der Zukunft)", 
				filter.isNurAktuellGueltige()){

			// This anonymous button is none of the three subclasses, so aktualisiereEnablement
			// never counts or disables it.
			@Override
			public void speichereSelektion() {
				filter.setNurAktuellGueltige(getSelection());				
			}
		});

		erzeugeStatusGruppe(composite);
		erzeugeZustandGruppe(composite);
		erzeugeQuelleGruppe(composite);

		// Applied after all controls exist, so every check box gets the dialog font.
		Dialog.applyDialogFont(composite);
		
		// Runs once on creation, so a group that starts with a single checked box already shows
		// that box disabled.
		aktualisiereEnablement();

		return composite;
	}

	private void erzeugeStatusGruppe(final Composite parent) {
		final Group group = new Group(parent, SWT.NONE);
		group.setLayout(new GridLayout());
		final GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = WIDTH;
		group.setLayoutData(gd);
		group.setText("Status");

		for (AttRdsStatus status : AttRdsStatus.getZustaende()) {
			filterCheckboxes.add(new StatusButton(group, status));
		}

	}

	private void erzeugeZustandGruppe(final Composite parent) {
		final Group group = new Group(parent, SWT.NONE);
		group.setLayout(new GridLayout());
		final GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = WIDTH;
		group.setLayoutData(gd);
		group.setText("Zustand");

		for (AttRdsZustand zustand : AttRdsZustand.getZustaende()) {
			filterCheckboxes.add(new ZustandButton(group, zustand));
		}
	}

	private void erzeugeQuelleGruppe(final Composite parent) {
		final Group group = new Group(parent, SWT.NONE);
		group.setLayout(new GridLayout());
		final GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = WIDTH;
		group.setLayoutData(gd);
		group.setText("Quelle");

		for (AttRdsQuelle quelle : AttRdsQuelle.getZustaende()) {
			filterCheckboxes.add(new QuelleButton(group, quelle));
		}

	}
	
	/**
	 * Counts the checked boxes per group and enables them only if more than one is checked. For
	 * example, if status boxes A and B are checked and the user clears B, the list holds only A,
	 * size 1, so A is disabled; checking B again gives size 2 and both are enabled. Unchecked
	 * boxes are never touched, and a group with no checked box stays fully enabled.
	 */
	private void aktualisiereEnablement(){
		List<ZustandButton> selectedZustandButtons = new ArrayList<>();
		List<StatusButton> selectedStatusButtons = new ArrayList<>();
		List<QuelleButton> selectedQuelleButtons = new ArrayList<>();
		for(FilterButton button : filterCheckboxes){
			if(button.getSelection()){
				if(button instanceof ZustandButton){
					selectedZustandButtons.add((ZustandButton) button);
				}
				if(button instanceof StatusButton){
					selectedStatusButtons.add((StatusButton) button);
				}
				if(button instanceof QuelleButton){
					selectedQuelleButtons.add((QuelleButton) button);
				}
			}
		}
		
		boolean zustandEnablement = selectedZustandButtons.size() > 1;
		for(ZustandButton zustandButton : selectedZustandButtons){
			zustandButton.setEnabled(zustandEnablement);
		}
		
		boolean statusEnablement = selectedStatusButtons.size() > 1;
		for(StatusButton statusButton : selectedStatusButtons){
			statusButton.setEnabled(statusEnablement);
		}
	
		boolean quelleEnablement = selectedQuelleButtons.size() > 1;
		for(QuelleButton quelleButton : selectedQuelleButtons){
			quelleButton.setEnabled(quelleEnablement);
		}
	}
	

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// OK is the default button, so Enter applies the filter.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}
	
	@Override
	protected void okPressed() {
		// Writes every box into the filter before super.okPressed closes the dialog with the OK
		// return code.
		for(FilterButton button : filterCheckboxes){
			button.speichereSelektion();
		}
		super.okPressed();
	}

}
