package de.aldenor.buv.plugin.anlagendarstellung.semi;

import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.SonderProgramm;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Holds one measure request as shown in the table. All fields can be changed through setters.
 */
public class MassnahmenAnfrageGuiData
{
	/** Ursachen Einheit*/
	private SystemObject ursachenEinheit = null;
	
	/** Spontan */
	private boolean spontan = false;
	
	/** Löschen */
	private boolean loeschen = false;

	/** Nummer */
	private long nummer = 0L;
	
	/** Absenderdalgorithmus*/
	private String absenderAlgorithmus = null;
	
	/** Absenderanwendung*/
	private SystemObject absenderApplikation = null;
	
	/** Empfänger*/
	private SystemObject empfaenger = null;
	
	/** Alternative */
	private int alternative = 0;
	
	/** Aspekt*/
	private Aspect aspekt = null;
	
	/**Listen der Schaltbildern */
	private SonderProgramm[] schaltbBilder = null;
	
	/**
	 * Konstruktor
	 * @param ursachenEinheit
	 * @param spontan
	 * @param loeschen
	 * @param nummer
	 * @param absenderAlgorithmus
	 * @param absenderApplikation
	 * @param empfaenger
	 * @param alternative
	 * @param aspekt
	 * @param schaltbBilder
	 */
	public MassnahmenAnfrageGuiData(SystemObject ursachenEinheit, boolean spontan, boolean loeschen, long nummer, 
			String absenderAlgorithmus, SystemObject absenderApplikation, SystemObject empfaenger,
			int alternative, Aspect aspekt, SonderProgramm[] schaltbBilder)
	{
		super();
		this.ursachenEinheit = ursachenEinheit;
		this.spontan = spontan;
		this.loeschen = loeschen;
		this.nummer = nummer;
		this.absenderAlgorithmus = absenderAlgorithmus;
		this.absenderApplikation = absenderApplikation;
		this.empfaenger = empfaenger;
		this.alternative = alternative;
		this.aspekt = aspekt;
		// The array is stored as given, without a copy.
		this.schaltbBilder = schaltbBilder;
	}

	/**
	 * @return the ursachenEinheit
	 */
	public SystemObject getUrsachenEinheit()
	{
		return ursachenEinheit;
	}

	/**
	 * @param ursachenEinheit the ursachenEinheit to set
	 */
	public void setUrsachenEinheit(SystemObject ursachenEinheit)
	{
		this.ursachenEinheit = ursachenEinheit;
	}

	/**
	 * @return the spontan
	 */
	public boolean isSpontan()
	{
		return spontan;
	}

	/**
	 * @param spontan the spontan to set
	 */
	public void setSpontan(boolean spontan)
	{
		this.spontan = spontan;
	}

	/**
	 * @return the loeschen
	 */
	public boolean isLoeschen()
	{
		return loeschen;
	}

	/**
	 * @param loeschen the loeschen to set
	 */
	public void setLoeschen(boolean loeschen)
	{
		this.loeschen = loeschen;
	}

	/**
	 * @return the nummer
	 */
	public long getNummer()
	{
		return nummer;
	}

	/**
	 * @param nummer the nummer to set
	 */
	public void setNummer(long nummer)
	{
		this.nummer = nummer;
	}

	/**
	 * @return the absenderAlgorithmus
	 */
	public String getAbsenderAlgorithmus()
	{
		return absenderAlgorithmus;
	}

	/**
	 * @param absenderAlgorithmus the absenderAlgorithmus to set
	 */
	public void setAbsenderAlgorithmus(String absenderAlgorithmus)
	{
		this.absenderAlgorithmus = absenderAlgorithmus;
	}

	/**
	 * @return the absenderApplikation
	 */
	public SystemObject getAbsenderApplikation()
	{
		return absenderApplikation;
	}

	/**
	 * @param absenderApplikation the absenderApplikation to set
	 */
	public void setAbsenderApplikation(SystemObject absenderApplikation)
	{
		this.absenderApplikation = absenderApplikation;
	}

	/**
	 * @return the empfaenger
	 */
	public SystemObject getEmpfaenger()
	{
		return empfaenger;
	}

	/**
	 * @param empfaenger the empfaenger to set
	 */
	public void setEmpfaenger(SystemObject empfaenger)
	{
		this.empfaenger = empfaenger;
	}

	/**
	 * @return the alternative
	 */
	public int getAlternative()
	{
		return alternative;
	}

	/**
	 * @param alternative the alternative to set
	 */
	public void setAlternative(int alternative)
	{
		this.alternative = alternative;
	}

	/**
	 * @return the aspekt
	 */
	public Aspect getAspekt()
	{
		return aspekt;
	}

	/**
	 * @param aspekt the aspekt to set
	 */
	public void setAspekt(Aspect aspekt)
	{
		this.aspekt = aspekt;
	}

	/**
	 * @return the schaltbBilder
	 */
	public SonderProgramm[] getSchaltbBilder()
	{
		// This returns the stored array itself, so changes to it change this object.
		return schaltbBilder;
	}

	/**
	 * @param schaltbBilder the schaltbBilder to set
	 */
	public void setSchaltbBilder(SonderProgramm[] schaltbBilder)
	{
		this.schaltbBilder = schaltbBilder;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// The same fields as in equals are used here, and schaltbBilder is left out of both. Two
		// requests that differ only in their switching images are therefore equal and have the
		// same hash.
		result = prime * result + ((absenderAlgorithmus == null) ? 0 : absenderAlgorithmus.hashCode());
		result = prime * result + ((absenderApplikation == null) ? 0 : absenderApplikation.hashCode());
		result = prime * result + alternative;
		result = prime * result + ((empfaenger == null) ? 0 : empfaenger.hashCode());
		// These are the same constants Boolean.hashCode uses for true and false.
		result = prime * result + (loeschen ? 1231 : 1237);
		// This folds the 64-bit value into 32 bits the way Long.hashCode does. For example, nummer
		// = 2^32+5 gives (2^32+5) ^ 1 = 2^32+4, which becomes 4 after the cast.
		result = prime * result + (int) (nummer ^ (nummer >>> 32));
		result = prime * result + (spontan ? 1231 : 1237);
		result = prime * result + ((ursachenEinheit == null) ? 0 : ursachenEinheit.hashCode());
		result = prime * result + ((aspekt == null) ? 0 : aspekt.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		// An exact class match means a subclass instance never equals a base instance. This keeps
		// equals symmetric.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		MassnahmenAnfrageGuiData other = (MassnahmenAnfrageGuiData) obj;
		if (absenderAlgorithmus == null)
		{
			if (other.absenderAlgorithmus != null)
			{
				return false;
			}
		}
		else if (!absenderAlgorithmus.equals(other.absenderAlgorithmus))
		{
			return false;
		}
		if (absenderApplikation == null)
		{
			if (other.absenderApplikation != null)
			{
				return false;
			}
		}
		else if (!absenderApplikation.equals(other.absenderApplikation))
		{
			return false;
		}
		if (alternative != other.alternative)
		{
			return false;
		}
		if (empfaenger == null)
		{
			if (other.empfaenger != null)
			{
				return false;
			}
		}
		else if (!empfaenger.equals(other.empfaenger))
		{
			return false;
		}
		if (loeschen != other.loeschen)
		{
			return false;
		}
		if (nummer != other.nummer)
		{
			return false;
		}
		if (spontan != other.spontan)
		{
			return false;
		}
		// SystemObject and Aspect are compared with their own equals from the data distributor
		// library.
		if (ursachenEinheit == null)
		{
			if (other.ursachenEinheit != null)
			{
				return false;
			}
		}
		else if (!ursachenEinheit.equals(other.ursachenEinheit))
		{
			return false;
		}
		if (aspekt == null)
		{
			if (other.aspekt != null)
			{
				return false;
			}
		}
		else if (!aspekt.equals(other.aspekt))
		{
			return false;
		}		
		
		
		return true;
	}

	
}
