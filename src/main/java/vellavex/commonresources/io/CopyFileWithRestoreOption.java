package vellavex.commonresources.io;

import vellavex.utilities.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Utility class to copy a file to another.The source file and the target file are overwritable. The class provides the
 * feature to restore the target file with its previous content. Use the class to install files and restore the
 * current state if the installation failed.
 * 
 *
 */
public class CopyFileWithRestoreOption implements ICopyRestoreResource {

	private File _from;
	private File _to;
	private File _backup;
	private boolean _makeBackup = true;

	/**
	 * Create an instance.
	 * 
	 * 
	 * @param from
	 *            Tile to copy to the target.
	 * @param to
	 *            The file to override.
	 */
	public CopyFileWithRestoreOption(File from, File to) {
		_from = from;
		_to = to;
		if ((_to == null) || (_from == null)) {
			throw new IllegalArgumentException("Arguments must not be null");
		}
		// isDirectory is false for a path that does not exist, so a target that does not exist yet
		// is accepted.
		if (_to.isDirectory() || _from.isDirectory()) {
			throw new IllegalArgumentException("Arguments must be File and not a directory");
		}
	}

	/**
	 * Constructor for disabling the feature to restore the target. (Default is to restore.)
	 * 
	 * 
	 * @param from
	 *            Tile to copy to the target.
	 * @param to
	 *            The file to override.
	 * @param makeBackup
	 *            If set to <code>true</code>, a backup of the target will be made and the corresponding restore and
	 *            deleteBackup methods can be applied.
	 */
	public CopyFileWithRestoreOption(File from, File to, boolean makeBackup) {
		this(from, to);
		_makeBackup = makeBackup;
	}

	/**
	 * Copy the file.
	 * 
	 * 
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public boolean copy() throws FileNotFoundException, IOException {
		if (_makeBackup) {
			// before copy the current target to a back area we remember first
			_backup = new File(_to.getAbsolutePath() + ".back");
			if (_backup.exists()) {
				_backup.delete();
			}
			if (_to.exists()) {
				// Moving the target away lets restore put it back if the copy fails. The result of
				// renameTo is not checked.
				_to.renameTo(_backup);
			}
		}

		try (FileInputStream in = new FileInputStream(_from)) {
			IOUtils.copy(in, new FileOutputStream(_to), false, true, null);
		}
		// set the last modified times
		_to.setLastModified(_from.lastModified());
		return true;
	}

	/**
	 * Restore the original state of target
	 */
	public boolean restore() {
		boolean done = false;
		// Works only after copy() ran with backups enabled; otherwise returns false. If the target
		// cannot be deleted, the backup stays where it is.
		if ((_backup != null) && _backup.exists()) {
			done = true;
			if (_to.exists()) {
				done = _to.delete();
			}
			if (done) {
				return _backup.renameTo(_to);
			}
		}
		return false;
	}

	/**
	 * Delete the backup of the target.
	 * 
	 * 
	 * @return <code>true</code> If the backup was deleted.
	 */
	public boolean deleteBackup() {
		boolean done = false;
		if ((_backup != null) && _backup.exists()) {
			done = _backup.delete();
		}
		return done;
	}

}
