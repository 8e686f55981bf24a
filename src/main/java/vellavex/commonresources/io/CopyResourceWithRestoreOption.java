package vellavex.commonresources.io;

import vellavex.log.Log;
import vellavex.utilities.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * This class copy the file of a resource in a backup file. The file is stored outside of the workspace. The class
 * provides the feature to restore the file with its previous content. Use the class to install files and restore the
 * current state if the installation failed.
 * 
 * 
 */
public class CopyResourceWithRestoreOption implements ICopyRestoreResource {

	private IResource _resource;
	private String _backup;

	public CopyResourceWithRestoreOption(IResource resource) throws CoreException, IOException {
		_resource = resource;
		// The backup is taken during construction, so restore returns the content the file had at
		// that moment.
		prepare();
	}

	private void prepare() throws CoreException, IOException {
		// Only existing files are backed up. For folders or missing files _backup stays null, and
		// both restore and deleteBackup do nothing and return true.
		if ((_resource instanceof IFile) && _resource.exists()) {

			try (InputStream contents = ((IFile) _resource).getContents(true)) {

				// The millisecond suffix gives each backup a distinct name beside the file's
				// file-system location, outside the workspace resource tree.
				_backup = _resource.getLocation() + ".backup" + System.currentTimeMillis();
				File file = new File(_backup);
				// If the name already exists, nothing is copied, but _backup still points to that
				// existing file.
				if (file.createNewFile()) {
					IOUtils.copy(contents, new FileOutputStream(_backup), false, true, null);
				}
			}
		}
	}

	/**
	 * Copy the file.
	 * 
	 * 
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public boolean copy() throws FileNotFoundException, IOException {
		// This class supports only backup and restore.
		throw new RuntimeException("Copy not supported");
	}

	/**
	 * Delete the backup of the target.
	 * 
	 * 
	 * @return <code>true</code> If backup were delete or not there.
	 */
	public boolean deleteBackup() {
		// Returns true when there is nothing to delete.
		boolean done = true;
		if (_backup != null) {
			File backupFile = new File(_backup);
			if (backupFile.exists()) {
				done = backupFile.delete();
			}
		}
		return done;
	}

	/**
	 * Restore the original state of target
	 */
	public boolean restore() {
		if ((_resource instanceof IFile) && _resource.exists() && (_backup != null)) {
			try {
				// FORCE writes the content even if the workspace is out of sync with the file
				// system.
				InputStream inputStream = new BufferedInputStream(new FileInputStream(_backup));
				((IFile) _resource).setContents(inputStream, IFile.FORCE, null);
			} catch (CoreException e) {
				Log.logException("could not restore the resource content", e);
				return false;
			} catch (FileNotFoundException e) {
				Log.logException("could not restore the resource content, can not find the backup file", e);
				return false;
			}
		}
		return true;
	}

}
