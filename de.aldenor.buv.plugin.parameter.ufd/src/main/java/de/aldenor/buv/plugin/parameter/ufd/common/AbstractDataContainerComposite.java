package de.aldenor.buv.plugin.parameter.ufd.common;

import de.aldenor.dav.daf.main.Data;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite that holds one Data record and builds its controls lazily, at most once, through
 * initialize().
 */
public abstract class AbstractDataContainerComposite extends Composite implements IDataContainer
{
    /**
     * Gibt an, ob alle Controls erzeugt wurden.
     */
    private boolean _isInitialized = false;

    /**
     * Nimmt die Daten auf.
     */
    protected Data _data;

    protected AbstractDataContainerComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.aldenor.buv.plugin.parameter.ufd.common.IDataContainer#setData(de.aldenor.dav.daf.main.Data)
     */
    public void setData(Data data)
    {
        _data = data;
        // The field is assigned first, so getData already returns the new record while setUpdate
        // runs.
        setUpdate(_data);
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.aldenor.buv.plugin.parameter.ufd.common.IDataContainer#getData()
     */
    public Data getData()
    {
        return _data;
    }
    /*
     * (non-Javadoc)
     * 
     * @see de.aldenor.buv.plugin.parameter.ufd.common.IDataContainer#getUpdate()
     */
    public abstract Data getUpdate();

    /*
     * (non-Javadoc)
     * 
     * @see de.aldenor.buv.plugin.parameter.ufd.common.IDataContainer#initialize()
     */
    public void initialize()
    {
        // Repeated calls return here, so createControls runs at most once after it succeeds.
        if(isInitialized())
        {
            return;
        }
        createControls();
        // The flag is set only after createControls returns; if that throws, the next initialize()
        // tries again.
        _isInitialized = true;
    }

    /**
     * Erzeugen der dynamischen Controls. Wird bei {@link #initialize()}&nbsp;ausgelöst.
     */
    protected abstract void createControls(); 

    /*
     * (non-Javadoc)
     * 
     * @see de.aldenor.buv.plugin.parameter.ufd.common.IDataContainer#isInitialized()
     */
    public boolean isInitialized()
    {
        return _isInitialized;
    }
}
