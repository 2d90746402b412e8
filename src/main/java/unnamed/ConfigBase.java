/*
 * Abstract base whose subclasses inherit two constant protected fields, a boolean fixed at false
 * and a name string.
 */
package unnamed;

public abstract class ConfigBase {
	protected final boolean enabled = false;
	protected final String name = "sampleuser";
}
