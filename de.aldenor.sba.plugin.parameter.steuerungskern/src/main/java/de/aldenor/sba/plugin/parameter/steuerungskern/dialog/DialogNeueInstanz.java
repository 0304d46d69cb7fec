/*
 * Shows an application-modal window with one text field for a name and the buttons OK, Abbrechen
 * and Hilfe, and blocks in open() until the window is disposed. open() builds the shell, the upper
 * group and the button row, lays them out and runs the event loop. The button handlers end that
 * loop by disposing the shell. OK stores the entered text before disposing, so open() returns it;
 * Abbrechen or the window's close button leaves the result null.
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

/**
 * Dieser Dialog dient zum Anlegen einer neuen Instanz des Steuerungskerns.
 * 
 */
public class DialogNeueInstanz extends Dialog {
	
	
	
	private Group _groupOben = null;
	private Composite _compositeUnten = null;
	private Shell _shell = null;
	
	private Text _textBezeichnung = null;
	private Button _buttonOk = null;
	
	/**
	 * Stays null unless actionOk accepts a non-empty name; open() returns it after the event loop
	 * ends.
	 */
	private String _returnWert = null;
	
	
	/**
	 * @param parent
	 * @param style
	 */
	public DialogNeueInstanz(Shell parent, int style) {
		super(parent, style);
	}
	
	/**
	 * @param parent
	 */
	public DialogNeueInstanz(Shell parent){
		this(parent, SWT.NONE);
	}
	
	/**
	 * Oeffnet den Dialog und wartet, bis er geschlossen wird.
	 * 
	 * @return Die eingegebene Bezeichnung oder <code>null</code> bei Abbruch
	 */
	public String open() {
		
		Shell parent = getParent();
		// APPLICATION_MODAL blocks input to the application's other windows while this shell is
		// open. RESIZE lets the user enlarge it, and the grid data below lets the upper group take
		// the extra space.
		_shell = new Shell(parent, SWT.TITLE | SWT.CLOSE | SWT.BORDER | SWT.APPLICATION_MODAL | SWT.RESIZE);		
		_shell.setSize(500, 250);
		_shell.setText("Neue Instanz des Steuerungskerns anlegen");		
		
		
		createOben(_shell);
		
		createUnten(_shell);
		
		GridLayout glShell = new GridLayout(1, false);
		
		_shell.setLayout(glShell);
		
		GridData gdOben = new GridData();
		gdOben.grabExcessHorizontalSpace = true;
		gdOben.horizontalAlignment = GridData.FILL;
		gdOben.grabExcessVerticalSpace = true;
		gdOben.verticalAlignment = GridData.FILL;
		_groupOben.setLayoutData(gdOben);
		
		GridData gdUnten = new GridData();
		gdUnten.grabExcessHorizontalSpace = true;
		// END alignment together with grabbed horizontal space pushes the button row to the right
		// edge.
		gdUnten.horizontalAlignment = GridData.END;
		_compositeUnten.setLayoutData(gdUnten);		

		_shell.open();
	
		Display display = parent.getDisplay();
		// Runs the event loop on the caller's thread until some handler disposes the shell. open()
		// returns only after OK with a name, Abbrechen, or the close button.
		while (!_shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		
		return _returnWert;
	}
	
	private Group createOben(Composite parent){
		
		// Builds the group only while the field is still null; otherwise it returns the existing
		// one.
		if(_groupOben == null){

			_groupOben = new Group(parent, SWT.NONE);
			_groupOben.setText("Strategie:");
			
			
			Label labelBezeichnung = new Label(_groupOben, SWT.NONE);
			labelBezeichnung.setText("Bezeichnung:");

			_textBezeichnung = new Text(_groupOben, SWT.BORDER);
			
			
			// Two columns put the label and the text field on one row, and the field's grid data
			// stretches it over the remaining width.
			_groupOben.setLayout(new GridLayout(2, false));
			
			GridData gdTextBezeichnung = new GridData();
			gdTextBezeichnung.grabExcessHorizontalSpace = true;
			gdTextBezeichnung.horizontalAlignment = GridData.FILL;
			
			_textBezeichnung.setLayoutData(gdTextBezeichnung);
			
		}
		return _groupOben;
	}
	
	private Composite createUnten(Composite parent){
		
		if(_compositeUnten == null){
			/**
			 * Composite mit Buttons fuer OK, Abbrechen und Hilfe
			 */
			_compositeUnten = new Composite(parent, SWT.NONE);
			
			_buttonOk = new Button(_compositeUnten, SWT.PUSH);
			_buttonOk.setText("OK");
			_buttonOk.setEnabled(true);
			_buttonOk.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e) {
					actionOk();
				}
			});
					
			Button buttonAbbrechen = new Button(_compositeUnten, SWT.PUSH);
			buttonAbbrechen.setText("Abbrechen");
			buttonAbbrechen.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e) {
					actionAbbrechen();
				}
			});
			
			Button buttonHilfe = new Button(_compositeUnten, SWT.PUSH);
			buttonHilfe.setText("Hilfe");
			buttonHilfe.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e) {
					actionHilfe();
				}
			});
			
			RowLayout rlUnten = new RowLayout();
			// With pack set to false, RowLayout gives all three buttons the size of the largest
			// one.
			rlUnten.pack = false;
			
			_compositeUnten.setLayout(rlUnten);
		}
		return _compositeUnten;
	}
	
	private void actionOk() {
		
		String name = _textBezeichnung.getText();
		// Only a completely empty text is rejected: the message box appears and the dialog stays
		// open. A name made only of spaces passes, because its length is above zero.
		if(name.length() == 0) {
			message("Neue Instanz anlegen", "Bezeichnung definieren");
			return;
		}
		_returnWert = name;
		
		_shell.dispose();
	}
	
	
	private void message(String title, String message) {
		// Parents the information box on the workbench display's active shell; mb.open() returns
		// only after the user closes it.
		MessageBox mb = new MessageBox(PlatformUI
				.getWorkbench()
				.getDisplay()
				.getActiveShell(),
				SWT.ICON_INFORMATION | SWT.OK);
		mb.setText(title);
		mb.setMessage(message);
		mb.open();	
	}
	
	private void actionAbbrechen() {
		// Disposing without setting _returnWert makes open() return null.
		_shell.dispose();
	}
	
	private void actionHilfe() {
		// Context id handed to the workbench help system, which displays the help registered for
		// it.
		String hilfeKontextId = "de.aldenor.sba.plugin.parameter.steuerungskern.dialog.neueInstanz";
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(hilfeKontextId);
	}
}
