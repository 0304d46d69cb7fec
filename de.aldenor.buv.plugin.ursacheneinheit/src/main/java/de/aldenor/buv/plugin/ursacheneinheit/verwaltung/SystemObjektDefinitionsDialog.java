package de.aldenor.buv.plugin.ursacheneinheit.verwaltung;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * Modal dialog that lets the user pick one system object of a given type.
 */
public class SystemObjektDefinitionsDialog extends Dialog {

  private String _bezEingabe = null;

  private String _objektTyp = null;

  private Shell _shell = null;

  private Composite _compositeTop = null;

  private Composite _compositeBottom = null;

  private Button buttonOk = null;

  private Button buttonAbbrechen = null;

  private Label _label = null;

  private Combo _combo = null;

  private ComboViewer _comboViewer;

  private EintragSystemObjekt _eintragSystemObjekt = null;

  /**
   * Standardkonstruktor.
   *
   * @param parent Parent-Shell
   */
  public SystemObjektDefinitionsDialog(Shell parent) {
    super(parent);
  }

  /**
   * Öffnet den Dialog.
   *
   * @return ausgewähltes Systemobjekt oder <code>null</code>
   */
  public EintragSystemObjekt oeffne() {

    // Defaults to picking a network element.
    return oeffne("Definition räumliche Gültigkeit (Infrastrukturobjekt)", "Netzbestandteil", "typ.netzBestandTeil");
  }

  /**
   * Öffnet den Dialog.
   *
   * @param titel             Titel des Dialoges;
   * @param bezEingabe        Bezeichnung des Eintrags;
   * @param objektTyp         PID des Typs der auswählbaren Systemobjekte;
   *
   * @return ausgewähltes Systemobjekt oder <code>null</code>
   */
  public EintragSystemObjekt oeffne(String titel, String bezEingabe, String objektTyp) {

    _bezEingabe = bezEingabe;
    _objektTyp = objektTyp;

    // APPLICATION_MODAL blocks input to other windows until this shell is closed.
    _shell = new Shell(getParent(), SWT.TITLE | SWT.CLOSE | SWT.APPLICATION_MODAL);
    _shell.setText(titel);
    _shell.addShellListener(new ShellAdapter() {
      @Override
      public void shellClosed(ShellEvent e) {
        // Closing the window behaves like Abbrechen.
        _eintragSystemObjekt = null;
      }
    });
    _shell.setLayout(new GridLayout());
    createCompositeTop();
    createCompositeBottom();

    // Fixed size fitting one label and combo row plus the button row.
    _shell.setSize(new Point(436, 103));

    _shell.open();

    // Objects are loaded only after the shell is open, once the combo and viewer exist.
    holeSystemObjekte();

    Display display = getParent().getDisplay();
    // Blocks the caller until the shell is disposed by Ok or Abbrechen.
    while (!_shell.isDisposed()) {
      if (!display.readAndDispatch()) {
        display.sleep();
      }
    }
    return _eintragSystemObjekt;
  }

  /**
   * Button Aktion "Ok".
   */
  private void aktionOk() {

    // Ok closes the dialog only with a selection; otherwise a message is shown and the dialog
    // stays open.
    if (_eintragSystemObjekt != null) {

      _shell.dispose();
    } else {
      MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
      mb.setText("Fehler");
      mb.setMessage("Es muss ein " + _bezEingabe + " ausgewählt werden!");
      mb.open();
    }

  }

  /**
   * Button Aktion "Abbrechen".
   */
  private void aktionAbbrechen() {

    // Cancel always returns null, even after a selection was made.
    _eintragSystemObjekt = null;
    _shell.dispose();

  }

  /**
   * Erzeugt die Top-Composite für die Eingabefelder.
   */
  private void createCompositeTop() {

    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;

    GridData gridData = new GridData();
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessHorizontalSpace = true;
    gridData.grabExcessVerticalSpace = true;
    gridData.verticalAlignment = GridData.FILL;

    _compositeTop = new Composite(_shell, SWT.NONE);
    _compositeTop.setLayoutData(gridData);
    _compositeTop.setLayout(gridLayout);

    // Label
    _label = new Label(_compositeTop, SWT.NONE);
    _label.setText(_bezEingabe + ":");

    // Auswahlbox
    createCombo();

  }

  /**
   * Erzeugt die Bottom-Composite für die Ok- und Abbruch-Buttons.
   */
  private void createCompositeBottom() {

    RowLayout rowLayout = new RowLayout();
    rowLayout.justify = false;
    rowLayout.wrap = true;
    rowLayout.pack = false;

    GridData gridData1 = new GridData();
    gridData1.horizontalAlignment = GridData.CENTER;
    gridData1.grabExcessHorizontalSpace = false;
    gridData1.verticalAlignment = GridData.CENTER;

    _compositeBottom = new Composite(_shell, SWT.NONE);
    _compositeBottom.setLayoutData(gridData1);
    _compositeBottom.setLayout(rowLayout);

    // Button Ok
    buttonOk = new Button(_compositeBottom, SWT.NONE);
    buttonOk.setText("Ok");
    buttonOk.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseDown(MouseEvent e) {
        super.mouseDown(e);
        aktionOk();
      }

    });

    // Button Abbrechen
    buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
    buttonAbbrechen.setText("Abbrechen");
    buttonAbbrechen.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseDown(MouseEvent e) {
        super.mouseDown(e);
        aktionAbbrechen();
      }
    });

  }

  /**
   * Erzeugt die Auswahlbox für die Systemobjekte.
   */
  private void createCombo() {

    GridData gridData2 = new GridData();
    gridData2.horizontalAlignment = GridData.FILL;
    gridData2.grabExcessHorizontalSpace = true;
    gridData2.verticalAlignment = GridData.CENTER;

    // Read-only, so only listed objects can be chosen and no free text is entered.
    _combo = new Combo(_compositeTop, SWT.READ_ONLY);
    _combo.setLayoutData(gridData2);

    _combo.addModifyListener(new ModifyListener() {

      @Override
      public void modifyText(ModifyEvent e) {

        // The viewer selection is read because the combo text holds only the name.
        IStructuredSelection structuredSelection = (IStructuredSelection) _comboViewer.getSelection();
        Object obj = structuredSelection.getFirstElement();

        if (obj instanceof SystemObject) {
          SystemObject so = (SystemObject) obj;

          // Every element is expected to be a configuration object; another system object would
          // fail this cast.
          ConfigurationObject co = (ConfigurationObject) so;

          _eintragSystemObjekt = new EintragSystemObjekt(co.getName(), co.getInfo().getShortInfo(), so);

        }

      }
    });

    _comboViewer = new ComboViewer(_combo);
    _comboViewer.setLabelProvider(new ILabelProvider() {

      @Override
      public Image getImage(Object element) {

        return null;
      }

      @Override
      public String getText(Object element) {

        // Shows the object name, matching the sort key used when loading.
        SystemObject so = (SystemObject) element;

        return so.getName();
      }

      @Override
      public void addListener(ILabelProviderListener listener) {

      }

      @Override
      public void dispose() {

      }

      @Override
      public boolean isLabelProperty(Object element, String property) {

        return false;
      }

      @Override
      public void removeListener(ILabelProviderListener listener) {

      }

    });

  }

  /**
   * Holt die Systemobjekte des Typs und fügt sie nach Namen sortiert in die
   * Auswahlbox ein.
   */
  private void holeSystemObjekte() {

    ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

    List<SystemObject> list = connection.getDataModel().getType(_objektTyp).getElements();

    // The TreeMap sorts by name. The id in the key keeps objects sharing a name apart, so all of
    // them appear in the list.
    Map<String, SystemObject> treeMap = new TreeMap<String, SystemObject>();

    for (SystemObject so : list) {

      treeMap.put(so.getName() + "\u0000" + so.getId(), so);
    }

    List<SystemObject> sortList = new ArrayList<SystemObject>();
    sortList.addAll(treeMap.values());

    for (SystemObject so : sortList) {

      _comboViewer.add(so);
    }

  }

}
