package vellavex.commonresources.io;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Copies a resource so that its previous content can be restored or the backup dropped.
 */
public interface ICopyRestoreResource {

	boolean copy() throws FileNotFoundException, IOException;

	/**
	 * Brings back the content the resource had before the copy.
	 */
	boolean restore();

	boolean deleteBackup();

}
