/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** The range of an integer type and the factor that scales its values. */
public interface IntegerValueRange extends ConfigurationObject {

	long getMinimum();

	long getMaximum();

	double getConversionFactor();

	String getUnit();
}
