package vellavex.utilities.fileaccess;

import vellavex.log.Log;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;

public final class FileUtil
{
	private FileUtil()
	{
		// Do not instantiate
	}

	/**
	 * Returns the file behind the URL. A bundle entry is first made available in the file system,
	 * which extracts it from a jar bundle. Returns null for a null URL or an entry that can't be
	 * made a file.
	 */
	public static File getFile(URL url)
	{
		if (url == null)
		{
			return null;
		}
		try
		{
			return new File(FileLocator.toFileURL(url).getPath());
		}
		catch (IOException e)
		{
			Log.logException("unable to get a file for {0}", e, url);
			return null;
		}
	}
}
