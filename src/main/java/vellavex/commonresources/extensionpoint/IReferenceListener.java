package vellavex.commonresources.extensionpoint;

/**
 * Told when an object created from an extension is released with its extension, so it can free
 * its resources.
 */
public interface IReferenceListener<T_Reference> {

	void referenceDeactivated(T_Reference reference);

}
