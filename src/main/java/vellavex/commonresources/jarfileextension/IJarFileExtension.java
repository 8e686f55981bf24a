package vellavex.commonresources.jarfileextension;

import java.util.List;

/** Interface for plugin extensions.
 **/ 
public interface IJarFileExtension
{
	/** @return The paths of the jar file content. These could be
	**    paths to a folder or java package.
	**/ 
	List<String> getJarFilePaths();
}
