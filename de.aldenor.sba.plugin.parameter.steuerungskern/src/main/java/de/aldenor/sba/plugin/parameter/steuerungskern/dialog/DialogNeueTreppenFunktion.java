/*
 * Asks the user for the name of a new step function in a modal SWT dialog and returns that name,
 * or null if the dialog closes any other way. open builds the shell from two parts: createOben
 * makes a group with a label and a text field, and createUnten makes the OK, Abbrechen and Hilfe
 * buttons. It then blocks in an event loop until the shell is disposed. Only actionOk and
 * actionAbbrechen dispose the shell, and only actionOk sets the value that open returns.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.dialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class DialogNeueTreppenFunktion extends Dialog {

	private Group										_groupOben				= null;
	private Composite									_compositeUnten		= null;
	private Shell											_shell					= null;
	
	private Text											_textBezeichnung			= null;
	private Button											_buttonOk				= null;
	
	/**
	 * Set only by actionOk after it accepts a non-empty name, so cancelling or closing through the
	 * title bar makes open return null.
	 */
	private String 										_returnWert				= null;
	
	
	public DialogNeueTreppenFunktion(Shell parent, int style) {
		super(parent, style);
	}
	
	public DialogNeueTreppenFunktion(Shell parent) {
		this(parent, SWT.NONE);
	}
	
	
	public String open(){
		
		Shell parent = getParent();
		// APPLICATION_MODAL blocks input to the application's other windows while this shell is
		// open; DIALOG_TRIM adds the title bar and close box.
		_shell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
		_shell.setSize(500, 250);
		_shell.setText("Neue Treppenfunktion anlegen");
		
		Composite compOben 	= createOben(_shell);
		Composite compUnten = createUnten(_shell);
		
		// One column, so the upper group sits above the button row.
		GridLayout glShell = new GridLayout(1, false);
		_shell.setLayout(glShell);
		
		GridData gdOben = new GridData();
		gdOben.grabExcessHorizontalSpace = true;
		gdOben.horizontalAlignment = GridData.FILL;
		// The group takes all extra space when the shell is resized, so the text field widens with
		// it.
		gdOben.grabExcessVerticalSpace = true;
		gdOben.verticalAlignment = GridData.FILL;
		compOben.setLayoutData(gdOben);
		
		GridData gdUnten = new GridData();
		gdUnten.grabExcessHorizontalSpace = true;
		// Grabbing the width but aligning at END pushes the button row to the right edge instead
		// of stretching it.
		gdUnten.horizontalAlignment = GridData.END;
		compUnten.setLayoutData(gdUnten);
	       
		_shell.open();
		Display display = parent.getDisplay();
		// Standard SWT loop: open does not return until a button handler or the close box disposes
		// the shell, and only then is the result final.
		while (!_shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		
		return _returnWert;
		
	}
	

	private Group createOben(Composite parent){
		// Guarded so repeated calls return the same group instead of adding a second set of
		// widgets.
		if (_groupOben == null){
		
			_groupOben = new Group(parent, SWT.NONE);
			_groupOben.setText("Strategie:");
			
			Label labelBezeichnung = new Label(_groupOben, SWT.NONE);
			labelBezeichnung.setText("Bezeichnung:");
			
			_textBezeichnung = new Text(_groupOben, SWT.BORDER);
			
			// Two columns put the label and the text field on one row.
			GridLayout gridLayout = new GridLayout(2, false);
			_groupOben.setLayout(gridLayout);
			
			GridData gdTextBezeichnung = new GridData();
			gdTextBezeichnung.grabExcessHorizontalSpace = true;
			// Only the text field grabs width, so it takes whatever space the label leaves.
			gdTextBezeichnung.horizontalAlignment = GridData.FILL;
			_textBezeichnung.setLayoutData(gdTextBezeichnung);
			
			
		}
		return _groupOben;
	}
	
	
	private Composite createUnten(Composite parent){
		// Same lazy guard as createOben: the buttons are created once per instance.
		if (_compositeUnten == null){
			_compositeUnten = new Composite(parent, SWT.NONE);

			_buttonOk = new Button(_compositeUnten, SWT.PUSH);
			_buttonOk.setText("OK");
			_buttonOk.setEnabled(true);
			_buttonOk.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					actionOk();
				}
			});
			
			Button buttonAbbrechen = new Button(_compositeUnten, SWT.PUSH);
			buttonAbbrechen.setText("Abbrechen");
			buttonAbbrechen.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					actionAbbrechen();
				}
			});
			
			Button buttonHilfe = new Button(_compositeUnten, SWT.PUSH);
			buttonHilfe.setText("Hilfe");
			buttonHilfe.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					actionHilfe();
				}
			});
			
			RowLayout rlUnten = new RowLayout();
			// With pack set to false, RowLayout gives all three buttons the size of the largest,
			// so they match in width.
			rlUnten.pack = false;
			_compositeUnten.setLayout(rlUnten);
			
		}
		return _compositeUnten;
	}
	
	
	private void actionOk(){
		String name = _textBezeichnung.getText(); 

		// Only an empty string is rejected. A name made only of spaces has a length above zero and
		// is accepted. On rejection the dialog stays open for another try.
		if (name.length() == 0){
			message("Neue Treppenfunktion anlegen", "Bezeichnung definieren");
			return;
		}
		
		_returnWert = name;
		_shell.dispose();
	}
	
	
	private void message(String title, String message){
		// The box is parented to the workbench's active shell, which is normally this modal
		// dialog, so it appears in front of it.
		MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.OK | SWT.ICON_INFORMATION);
		mb.setText(title);
		mb.setMessage(message);
		mb.open();	
	}
	
	
	private void actionAbbrechen(){
		// Disposing without setting _returnWert ends the loop in open with a null result.
		_shell.dispose();
	}
	
	
	private void actionHilfe(){
		String hilfeKontextId = "de.aldenor.sba.plugin.parameter.steuerungskern.dialog.neueTreppenFunktion";
		// displayHelp looks up this context id in the workbench help system; the dialog stays
		// open.
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(hilfeKontextId);
	}
	
}
