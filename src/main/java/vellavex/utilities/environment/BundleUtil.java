package vellavex.utilities.environment;

import vellavex.log.Log;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;

public final class BundleUtil
{
	private BundleUtil()
	{
		// Do not instantiate
	}

	/**
	 * Returns the code base of a bundle: where its classes are loaded from.
	 *
	 * @param bundleId symbolic name of the bundle
	 * @param bundleClass a class of the bundle whose code source is the code base, or null for the
	 *            bundle's own file or folder
	 * @param includeBundleClassPath also return the entries of the bundle's Bundle-ClassPath other
	 *            than the bundle root
	 * @param onlyExisting leave out paths that do not exist in the file system
	 * @return the paths, empty if the bundle or the class is not installed
	 */
	public static List<IPath> getBundleCodeBase(String bundleId, String bundleClass, boolean includeBundleClassPath,
		boolean onlyExisting)
	{
		List<IPath> codeBases = new ArrayList<>();
		Bundle bundle = Platform.getBundle(bundleId);
		if (bundle == null)
		{
			Log.warning("bundle {0} is not installed", bundleId);
			return codeBases;
		}
		try
		{
			if (bundleClass == null)
			{
				codeBases.add(IPath.fromFile(FileLocator.getBundleFileLocation(bundle).orElseThrow()));
			}
			else
			{
				CodeSource codeSource = bundle.loadClass(bundleClass).getProtectionDomain().getCodeSource();
				codeBases.add(IPath.fromFile(new File(codeSource.getLocation().toURI())));
			}
			String bundleClassPath = bundle.getHeaders().get(Constants.BUNDLE_CLASSPATH);
			if (includeBundleClassPath && bundleClassPath != null)
			{
				for (String entry : bundleClassPath.split(","))
				{
					String path = entry.split(";")[0].trim();
					URL entryURL = path.equals(".") ? null : bundle.getEntry(path);
					if (entryURL != null)
					{
						codeBases.add(IPath.fromFile(new File(FileLocator.toFileURL(entryURL).getPath())));
					}
				}
			}
		}
		catch (ClassNotFoundException | URISyntaxException | IOException | NoSuchElementException e)
		{
			Log.logException("unable to get the code base of bundle {0}", e, bundleId);
		}
		if (onlyExisting)
		{
			codeBases.removeIf(path -> !path.toFile().exists());
		}
		return codeBases;
	}
}
