package de.aldenor.buv.plugin.bmvew;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Auf diesem Fenster können die regulären Ausdrücke genauer angesehen und komfortabler editiert werden.
 * 
 */
public class EditorRegulaererAusdruck extends Dialog {

	/** Referenz auf das zugehörige FilterElement. */
	private FilterElement _filterElement = null;
	
	/** Referenz auf den regulären Ausdruck. */
	private String _regAusdruck = null;

	/** Shell dieses Fensters. */
	private Shell shell = null;
	
	/** Composite. */
	private Composite compositeTop = null;
	
	/** Composite. */
	private Composite compositeBottom = null;

	/** Button. */
	private Button buttonOk = null;
	
	/** Button. */
	private Button buttonAbbrechen = null;
	
	/** Group für den Text des regulären Ausdrucks. */
	private Group group = null;
	
	/** Textarea für den Text des regulären Ausdrucks. */
	private Text textArea = null;

	/** Merker, ob modifiziert wurde. */
	private boolean _modified = false;
	
	/**
	 * Standardkonstruktor.
	 * @param parent     Parent-Shell.
	 */
	public EditorRegulaererAusdruck(final Shell parent) {
		super(parent);
	}

	
	/**
	 * Zeichnet den Dialog.
	 */
	public String oeffne() {
		// Dialog erzeugen
		shell = new Shell(getParent(), SWT.TITLE | SWT.CLOSE | SWT.MIN 
				| SWT.MAX | SWT.APPLICATION_MODAL );
		// Without an initial text, the result stays null unless the user edits the text and
		// presses Ok.
		shell.setText("Editor regulärer Ausdruck");
		shell.setLayout(new GridLayout());

		//create the top part of UI
		createCompositeTop();
		
		//create the bottom part of UI
		createCompositeBottom();

		// Fixed initial size of 436 by 259 pixels, set after all child controls exist.
		shell.setSize(new Point(436, 259));
		shell.open();
                
		// Event-Loop
		final Display display = getParent().getDisplay();
		// Blocks the caller until Ok, Abbrechen or the window close disposes the shell.
		// APPLICATION_MODAL keeps input away from the other windows meanwhile.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return _regAusdruck;
	}

	
	/**
	 * Zeichnet den Dialog.
	 */
	public String oeffne(final String regAusdruck) {
		// This value is returned unchanged when the dialog is cancelled or closed without Ok.
		_regAusdruck = regAusdruck;
		// Dialog erzeugen
		shell = new Shell(getParent(), SWT.TITLE | SWT.CLOSE | SWT.MIN 
				| SWT.MAX | SWT.APPLICATION_MODAL );
		shell.setText("Editor regulärer Ausdruck");
		shell.setLayout(new GridLayout());

		//create the top part of UI
		createCompositeTop();
		
		//create the bottom part of UI
		createCompositeBottom();

		shell.setSize(new Point(436, 259));
		shell.open();
                
		// Text des regulären Ausdrucks anzeigen
		textArea.setText(_regAusdruck);
	
		// Event-Loop
		final Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return _regAusdruck;
	}
	
	
	/**
	 * Generiert die GUI mit Daten aus anderem Objekt.
	 * 
	 */
	private void generiereGui() {
		
	}

	/**
	 * Action: Ok 
	 * 
	 */
	private void aktionOk() {
		// The text is taken over only after a modify event. Otherwise the previous value is
		// returned.
		if (_modified == true) {
			_regAusdruck = textArea.getText();									
			_modified = false;
		}
		shell.dispose();
	}
	
	/**
	 * Action: Abbrechen
	 * 
	 */
	private void aktionAbbrechen() {
		// Leaves _regAusdruck untouched, so the caller gets the value it had before the dialog
		// opened.
		shell.dispose();
	}

	/**
	 * This method initializes the top composite.
	 */
	private void createCompositeTop() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		// compositeTop takes the spare space in both directions, so the text area grows with the
		// window.
		compositeTop = new Composite(shell, SWT.NONE);
		compositeTop.setLayout(new GridLayout());
		createGroup();
		compositeTop.setLayoutData(gridData);
	}

	/**
	 * This method initializes the bottom composite.
	 */
	private void createCompositeBottom() {
		RowLayout rowLayout = new RowLayout();
		rowLayout.justify = false;
		rowLayout.wrap = true;
		rowLayout.pack = false;
		// The button row is centered and takes no spare width.
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.CENTER;
		gridData1.grabExcessHorizontalSpace = false;
		gridData1.verticalAlignment = GridData.CENTER;
		compositeBottom = new Composite(shell, SWT.NONE);
		compositeBottom.setLayoutData(gridData1);
		compositeBottom.setLayout(rowLayout);
		buttonOk = new Button(compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		buttonOk.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {   
				aktionOk();
			}
		});
		
		buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {   
				aktionAbbrechen();
			}
		});
	}

	/**
	 * This method initializes group	
	 *
	 */
	private void createGroup() {
		// Two separate GridData objects are used, because SWT layout data must not be shared
		// between controls.
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		group = new Group(compositeTop, SWT.NONE);
		group.setLayout(new GridLayout());
		group.setText("Regulärer Ausdruck");
		group.setLayoutData(gridData2);
		// Multi-line with wrapping and only a vertical scrollbar, so long expressions break into
		// lines instead of scrolling sideways.
		textArea = new Text(group, SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
		textArea.setLayoutData(gridData3);
		textArea.addModifyListener(new ModifyListener() {
			public void modifyText(final ModifyEvent e) {
				_modified = true;
			}
		});
	}
	
	
	
}
