/*
 * Shows a modal SWT dialog for entering or showing a user's five properties, and hands back a new
 * BenutzerEigenschaften only when all five fields are non-empty. open builds the shell, and
 * createUp and createDown add the input group and the button row. open then copies any given
 * values into the text fields and runs its own event loop until the shell is disposed. Only
 * actionOk sets _result, so open returns null after cancelling, closing the window or discarding
 * incomplete input.
 */
package de.aldenor.sba.plugin.benutzerverwaltung.benutzerEigenschaften;

import de.aldenor.sba.plugin.benutzerverwaltung.Activator;
import de.aldenor.sba.plugin.sonstiges.shell.ShellPosition;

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

public class DialogBenutzerEigenschaftenEditor extends Dialog {
  
  private Shell _shell = null;

  /**
   * Stays null until actionOk accepts the input; open returns it once the event loop ends.
   */
  private BenutzerEigenschaften _result = null;
  
  private Group _up = null;
  
  private Composite _down = null;
  
  private Text _textVorname, _textZweiterVorname, _textNachname, _textOrganisation, _textEmail;
  
  

  public DialogBenutzerEigenschaftenEditor(Shell parent, int style) {
    super(parent, style);
  }
  
  
  public DialogBenutzerEigenschaftenEditor(Shell parent) {
    this(parent, SWT.NONE);
  }

  /**
   * A null argument means create mode, with empty fields and the title "anlegen". A non-null
   * argument sets the title "darstellen" and prefills every field. OK always builds a fresh object
   * rather than changing the argument.
   */
  public BenutzerEigenschaften open(BenutzerEigenschaften benutzerEigenschaften, boolean posAtMouse) {
    Shell parent = getParent();

    // APPLICATION_MODAL blocks input to the application's other windows while the dialog is open.
    // RESIZE lets the user enlarge the field group, which grabs the extra space.
    _shell = new Shell(parent, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE);
    if (benutzerEigenschaften != null){
      _shell.setText("Benutzereigenschaften darstellen");
    }else {
      _shell.setText("Benutzereigenschaften anlegen");
    }
    _shell.setSize(580, 220);
    _shell.setImage(Activator.getImageDescriptor("icons/user_16x16.png").createImage());
    
    if (posAtMouse){
      ShellPosition.positionShellAtMouseCursor(_shell);
    } else {
      // Relies on the size set above: the centred bounds are computed from the active workbench
      // window's bounds and the shell's current 580 x 220 bounds.
      _shell.setBounds(ShellPosition.getBoundsChildCenteredOnParent(
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getBounds(), _shell.getBounds()));
    }

    // Up, Down
    createUp(_shell);
    // Both parts must exist before the prefill and layout data below, which dereference the text
    // fields and _up and _down.
    createDown(_shell);

    // Werte setzen
    if (benutzerEigenschaften != null){
      _textVorname.setText(benutzerEigenschaften.getVorname());
      _textZweiterVorname.setText(benutzerEigenschaften.getZweiterVorname());
      _textNachname.setText(benutzerEigenschaften.getNachname());
      _textOrganisation.setText(benutzerEigenschaften.getOrganisation());
      _textEmail.setText(benutzerEigenschaften.getEmailAdresse());
    }
    
    // Layout
    GridLayout gl = new GridLayout(1, false);
    _shell.setLayout(gl);
    // Uses one column. The field group fills all spare width and height, while END alignment
    // pushes the button row, at its natural size, to the right edge.
    GridData gdUp = new GridData();
    gdUp.grabExcessHorizontalSpace = true;
    gdUp.horizontalAlignment = SWT.FILL;
    gdUp.grabExcessVerticalSpace = true;
    gdUp.verticalAlignment = SWT.FILL;
    _up.setLayoutData(gdUp);
    GridData gdDown = new GridData();
    gdDown.grabExcessHorizontalSpace = true;
    gdDown.horizontalAlignment = GridData.END;
    _down.setLayoutData(gdDown);


    
    // **************** Eventloop ******************************
    _shell.open();
    Display display = parent.getDisplay();
    // Blocks the caller by dispatching SWT events itself until a button handler disposes the shell
    // or the user closes the window. sleep yields while no event is pending.
    while (!_shell.isDisposed()) {
     if (!display.readAndDispatch())
          display.sleep();
    }
    return _result;
 }


  /**
   * The null guard makes repeated calls return the existing group instead of adding a second set
   * of widgets. With two columns, each label and the text field created after it share one row.
   */
  private Group createUp(Composite parent) {
    if (_up == null) {
      _up = new Group(parent, SWT.NONE);
      _up.setText("Benutzer Eigenschaften:");
      Label labelVorname = new Label(_up, SWT.NONE);
      labelVorname.setText("Vorname:");
      _textVorname = new Text(_up, SWT.BORDER);
      Label labelZweiterVorname = new Label(_up, SWT.NONE);
      labelZweiterVorname.setText("Zweiter Vorname:");
      _textZweiterVorname = new Text(_up, SWT.BORDER);
      Label labelNachname = new Label(_up, SWT.NONE);
      labelNachname.setText("Nachname:");
      _textNachname = new Text(_up, SWT.BORDER);
      Label labelOrganisation = new Label(_up, SWT.NONE);
      labelOrganisation.setText("Organisation:");
      _textOrganisation = new Text(_up, SWT.BORDER);
      Label labelEmail = new Label(_up, SWT.NONE);
      labelEmail.setText("EMail Adresse:");
      _textEmail = new Text(_up, SWT.BORDER);
      
      // Layout:
      GridLayout gl = new GridLayout(2, false);
      _up.setLayout(gl);
      GridData gdLabelVorname = new GridData();
      gdLabelVorname.grabExcessHorizontalSpace = false;
      gdLabelVorname.horizontalAlignment = SWT.BEGINNING;
      GridData gdLabelZweiterVorname = new GridData();
      gdLabelZweiterVorname.grabExcessHorizontalSpace = false;
      gdLabelZweiterVorname.horizontalAlignment = SWT.BEGINNING;
      GridData gdLabelZweiterNachname = new GridData();
      gdLabelZweiterNachname.grabExcessHorizontalSpace = false;
      gdLabelZweiterNachname.horizontalAlignment = SWT.BEGINNING;
      GridData gdLabelOrganisation = new GridData();
      gdLabelOrganisation.grabExcessHorizontalSpace = false;
      gdLabelOrganisation.horizontalAlignment = SWT.BEGINNING;
      GridData gdLabelEmail = new GridData();
      gdLabelEmail.grabExcessHorizontalSpace = false;
      gdLabelEmail.horizontalAlignment = SWT.BEGINNING;
      labelVorname.setLayoutData(gdLabelVorname);
      labelZweiterVorname.setLayoutData(gdLabelZweiterVorname);
      labelNachname.setLayoutData(gdLabelZweiterNachname);
      labelOrganisation.setLayoutData(gdLabelOrganisation);
      labelEmail.setLayoutData(gdLabelEmail);
      GridData gdText = new GridData();
      gdText.grabExcessHorizontalSpace = true;
      gdText.horizontalAlignment = SWT.FILL;
      _textVorname.setLayoutData(gdText);
      _textZweiterVorname.setLayoutData(gdText);
      _textNachname.setLayoutData(gdText);
      _textOrganisation.setLayoutData(gdText);
      _textEmail.setLayoutData(gdText);
    }
    return _up;
  }
  
  
  /**
   * Like createUp, builds the row only once. OK routes to actionOk and Abbrechen to actionCancel.
   * With pack set to false, the RowLayout gives both buttons the same size.
   */
  private Composite createDown(Composite parent) {
    if (_down == null) {
      _down = new Composite(_shell, SWT.NONE);
      Button bOk = new Button(_down, SWT.PUSH);
      bOk.setText("OK");
      bOk.addSelectionListener(new SelectionAdapter() {
        @Override
        public void widgetSelected(SelectionEvent e) {
          actionOk();
        }
      });
      Button bCancel = new Button(_down, SWT.PUSH);
      bCancel.setText("Abbrechen");
      bCancel.addSelectionListener(new SelectionAdapter() {
        @Override
        public void widgetSelected(SelectionEvent e) {
          actionCancel();
        }
      });
      RowLayout rl = new RowLayout();
      rl.pack = false;
      _down.setLayout(rl);
    }
    return _down;
  }
  
 

  private void actionOk() {
    String vorname = _textVorname.getText();
    String zweiterVorname = _textZweiterVorname.getText();
    String nachname = _textNachname.getText();
    String organisation = _textOrganisation.getText();
    String email = _textEmail.getText();
    
    String error_msg = "";
    // Each check is gated by ok, so only the first failing field is reported. With Vorname "Anna"
    // and an empty Zweiter Vorname, only "Länge zweiter Vorname == 0" appears, even if later
    // fields are also empty. Every field, including the second first name, must be non-empty.
    boolean ok = true;
    if (vorname == null){ok = false; error_msg += "Vorname == null\n";}
    if (ok && zweiterVorname == null){ok = false; error_msg += "Zweiter Vorname == null\n";}
    if (ok && nachname == null){ok = false; error_msg += "Nachname == null\n";}
    if (ok && organisation == null){ok = false; error_msg += "Organisation == null\n";}
    if (ok && email == null){ok = false; error_msg += "EMail Adresse == null\n";}
    if (ok && vorname.length() <= 0){ok = false; error_msg += "Länge Vorname == 0\n";}
    if (ok && zweiterVorname.length() <= 0){ok = false; error_msg += "Länge zweiter Vorname == 0\n";}
    if (ok && nachname.length() <= 0){ok = false; error_msg += "Länge Nachname == 0\n";}
    if (ok && organisation.length() <= 0){ok = false; error_msg += "Länge Organisation == 0\n";}
    if (ok && email.length() <= 0){ok = false; error_msg += "Länge EMail Adresse == 0\n";}
  
    if(ok){
      // Das Result setzen und Dialog schließen
      _result = new BenutzerEigenschaften(vorname, zweiterVorname, nachname, organisation, email);
      _shell.dispose();
    } else {
      // Fehlermeldung zusammenstellen
      String msg = "";
      msg += "Ihre Eingabe ist unvollstängig. Das nachfolgende Feld muss ausgefüllt werden:\n";
      msg += error_msg;
      msg += "Soll der Dialog geschlossen und die Eingabe verworfen werden?";
      
      // Bei "Ja" wird der Dialog geschlossen und die Eingabe verworfen, sonst bleibt er offen.
      MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.YES | SWT.NO | SWT.ICON_QUESTION);
      mb.setText("Unvollständige Eingabe!");
      mb.setMessage(msg);
      // Yes discards the input through actionCancel, leaving _result null. No keeps the dialog
      // open with the entered text.
      if (mb.open() == SWT.YES) {
        actionCancel();
      }
    }
  }


  /**
   * Disposes the shell without setting _result, which ends the event loop in open.
   */
  private void actionCancel() {
    _shell.dispose();
  }
}
